/*
 * Defines the JEI page for extractor recipes, with one input slot and one output slot drawn over a
 * cropped GUI texture. JEI reads the id, title, background and icon to build the tab. It calls
 * setIngredients for lookup and setRecipe to place the same stacks into slots. It then calls draw
 * to overlay the text labels. The plugin registers this category, and recipes and catalysts use
 * the same UID.
 */
package fr.renvano.itemcore.integration.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;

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

public class CoreExtractorRecipeCategory implements IRecipeCategory<CoreExtractorRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("itemcore", "core_extractor");
    private static final ResourceLocation TEXTURE = new ResourceLocation("itemcore", "textures/gui/core_extractor_gui.png");

    private final IDrawable background;
    private final IDrawable icon;

    public CoreExtractorRecipeCategory(IGuiHelper guiHelper) {
        // Crops the 150 by 60 pixel top-left region of the texture. The slot and text coordinates
        // below are relative to this area.
        background = guiHelper.createDrawable(TEXTURE, 0, 0, 150, 60);
        icon = guiHelper.createDrawableIngredient(new ItemStack(ModItems.CORE_EXTRACTOR.get()));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends CoreExtractorRecipe> getRecipeClass() {
        return CoreExtractorRecipe.class;
    }

    @Override
    public String getTitle() {
        return "Core Extractor";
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
    public void setIngredients(CoreExtractorRecipe recipe, IIngredients ingredients) {
        // These entries are what JEI searches when a player looks up uses or recipes. setRecipe
        // shows the same two stacks in its slots.
        ingredients.setInput(VanillaTypes.ITEM, recipe.getInput());
        ingredients.setOutput(VanillaTypes.ITEM, recipe.getOutput());
    }

    @Override
    public void draw(CoreExtractorRecipe recipe, MatrixStack matrixStack, double mouseX, double mouseY) {
        // Draws a fixed white "2s" label between the two slots at (80, 38). The text does not
        // depend on the recipe.
        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, "2s", 80.0F, 38.0F, 0xFFFFFF);
        
        // Extraction chance
        String txt = "Extraction chance: 1/" + recipe.getLuck();
        // The luck value is the denominator, so a luck of 10 shows "Extraction chance: 1/10" at y
        // 54, near the bottom of the 60 pixel background.
        Minecraft.func_71410_x().field_71466_p.func_238421_b_(matrixStack, txt, 5.0F, 54.0F, 0xFFFFFF);
    }

    @Override
    public void setRecipe(IRecipeLayout layout, CoreExtractorRecipe recipe, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();

        // The boolean marks slot 0 as the input at (42, 34). Slot 1 at (114, 34) is the output.
        stacks.init(0, true, 42, 34);
        stacks.set(0, recipe.getInput());

        stacks.init(1, false, 114, 34);
        stacks.set(1, recipe.getOutput());
    }
}
