/*
 * Defines the JEI page for processor recipes: the core item goes in, and the result stack comes
 * out. setIngredients and setRecipe both skip empty stacks, so the searchable ingredients and the
 * visible slots always match. draw writes the processing time in ticks in smaller text. The plugin
 * registers this category and fills it with one generated recipe per core.
 */
package fr.renvano.itemcore.integration.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CoreProcessorRecipeCategory implements IRecipeCategory<CoreProcessorRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("itemcore", "core_processor");
    private static final ResourceLocation TEXTURE = new ResourceLocation("itemcore", "textures/gui/core_processor_gui.png");

    private final IDrawable background;
    private final IDrawable icon;

    public CoreProcessorRecipeCategory(IGuiHelper guiHelper) {
        // Uses the same 150 by 60 crop as the extractor page, so both tabs have the same size and
        // the same slot positions.
        background = guiHelper.createDrawable(TEXTURE, 0, 0, 150, 60);
        icon = guiHelper.createDrawableIngredient(new ItemStack(ModBlocks.CORE_PROCESSOR_BLOCK.get()));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends CoreProcessorRecipe> getRecipeClass() {
        return CoreProcessorRecipe.class;
    }

    @Override
    public String getTitle() {
        return "Core Processor";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void draw(CoreProcessorRecipe recipe, MatrixStack matrixStack, double mouseX, double mouseY) {
        // Draw the processing time in ticks, scaled down
        int time = recipe.getProcessTime();
        String txt = time + " ticks";
        // The push is needed so that the 0.8 scale applies only to this text. The matching pop
        // after it restores the matrix for the rest of JEI's rendering.
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(0.8f, 0.8f, 0.8f);
        // Coordinates are multiplied by the scale, so (5, 70) lands at about (4, 56) on screen,
        // which keeps the label inside the 60 pixel background.
        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, txt, 5.0F, 70.0F, 0xFFFFFF);
        matrixStack.func_227865_b_();
    }

    @Override
    public void setRecipe(IRecipeLayout layout, CoreProcessorRecipe recipe, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();

        // Slot 0: The Core Type (Input)
        ItemStack coreStack = recipe.getCoreTypeItem();
        // An empty core stack leaves slot 0 uninitialised, so such a recipe shows only its output.
        if (!coreStack.func_190926_b()) {
            stacks.init(0, true, 42, 34);
            stacks.set(0, coreStack);
        }

        // Slot 1: The Result (Output)
        ItemStack output = recipe.func_77571_b();
        // The output slot follows the same rule: when the result is empty, slot 1 is never
        // created.
        if (!output.func_190926_b()) {
            stacks.init(1, false, 114, 34);
            stacks.set(1, output);
        }
    }
    
    @Override
    public void setIngredients(CoreProcessorRecipe recipe, IIngredients ingredients) {
        ItemStack coreStack = recipe.getCoreTypeItem();
        // This uses the same empty checks as setRecipe, so a stack that has no slot is also never
        // offered to JEI's search.
        if (!coreStack.func_190926_b()) {
            ingredients.setInput(VanillaTypes.ITEM, coreStack);
        }
        
        ItemStack output = recipe.func_77571_b();
        if (!output.func_190926_b()) {
            ingredients.setOutput(VanillaTypes.ITEM, output);
        }
    }
}
