/*
 * Connects the mod to JEI by registering two recipe categories, filling both from the core
 * registry, and attaching the blocks and items that act as their catalysts. Processor recipes turn
 * each core item into its resource stack. Extractor recipes go the other way, from resource stack
 * to core item. Both are built from the registry at registration time and are not read from recipe
 * files. The category UIDs link the categories, recipe lists and catalysts, so they must stay the
 * same across all three.
 */
package fr.renvano.itemcore.integration.jei;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

@JeiPlugin
public class ItemCoreJEIPlugin implements IModPlugin {

    private static final ResourceLocation ID = new ResourceLocation("itemcore", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        // Both categories get the GUI helper from the same JEI helpers object, and they are
        // created here once per registration pass.
        registry.addRecipeCategories(
            new CoreProcessorRecipeCategory(registry.getJeiHelpers().getGuiHelper()),
            new CoreExtractorRecipeCategory(registry.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registry) {
        // Core processor uses dynamic recipes: one CoreProcessorRecipe per registered core entry,
        // so JEI can display the input (core item) and output (resource stack of that core).
        List<CoreProcessorRecipe> recipes = new ArrayList<>();
        for (CoreEntry entry : CoreRegistry.getAllCores()) {
            // Skips null entries, entries without an item supplier, and suppliers that yield null,
            // so the ItemStack below is never built from a null item.
            if (entry == null || entry.item == null || entry.item.get() == null) continue;
            ItemStack coreStack = new ItemStack(entry.item.get());
            if (coreStack.func_190926_b()) continue;

            ItemStack result = CoreRegistry.getResourceStack(entry.id);
            // A core with no resource stack has no output to show, so no processor recipe is
            // created for it.
            if (result.func_190926_b()) continue;
            // The count is changed on a copy, so the change applies to that copy only.
            result = result.func_77946_l();
            // The count has a floor of 1, so a count of 0 or -3 gives a stack of 1, while a count
            // of 4 gives 4.
            result.func_190920_e(Math.max(1, entry.count));

            recipes.add(CoreProcessorRecipe.dynamic(
                entry.id,
                coreStack,
                result,
                entry.processTime
            ));
        }
        registry.addRecipes(recipes, CoreProcessorRecipeCategory.UID);

        // Register Core Extractor recipes for JEI
        // One recipe per registered core (input: resource stack of the core, output: core item)
        List<CoreExtractorRecipe> extractorRecipes = new ArrayList<>();
        for (CoreEntry entry : CoreRegistry.getAllCores()) {
            // This loop uses the resource stack as the input and the core item as the output, the
            // reverse of the processor recipes above.
            ItemStack input = CoreRegistry.getResourceStack(entry.id);
            if (input.func_190926_b()) continue;
            if (entry.item == null) continue;
            ItemStack output = new ItemStack(entry.item.get());
            // The recipe id is built from the core id, so "iron" becomes itemcore:extractor/iron.
            // The luck value becomes the chance that the category displays.
            extractorRecipes.add(new CoreExtractorRecipe(
                new ResourceLocation("itemcore", "extractor/" + entry.id),
                input, output, entry.getLuck()
            ));
        }
        registry.addRecipes(extractorRecipes, CoreExtractorRecipeCategory.UID);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registry) {
        // Catalyst: Core Processor Block
        registry.addRecipeCatalyst(new ItemStack(ModBlocks.CORE_PROCESSOR_BLOCK.get()), CoreProcessorRecipeCategory.UID);

        // Catalyst: Core Extractor (Item & Unbreakable)
        registry.addRecipeCatalyst(new ItemStack(ModItems.CORE_EXTRACTOR.get()), CoreExtractorRecipeCategory.UID);
        // Both extractor items point to the same category, so clicking either one in JEI lists the
        // extractor recipes.
        registry.addRecipeCatalyst(new ItemStack(ModItems.CORE_EXTRACTOR_UNBREAKABLE.get()), CoreExtractorRecipeCategory.UID);
    }
}
