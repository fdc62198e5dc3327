package fr.renvano.itemcore.recipe;

import fr.renvano.itemcore.ItemCore;
import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Loader statique des recettes du Core Processor.
 * Alimenté automatiquement par le registre central CoreRegistry.
 */
public class CoreProcessorRecipeLoader {

    /**
     * The same list is returned by getRecipes and is refilled in place on reload.
     */
    private static final List<CoreProcessorRecipe> RECIPES = new ArrayList<>();

    /**
     * Recharge toutes les recettes à partir des définitions du registre central.
     */
    public static void loadRecipes() {
        // Clearing first makes a reload replace the recipes; between the clear and the end of the
        // loop, readers see a partial list.
        RECIPES.clear();
        for (CoreEntry core : CoreRegistry.getAllCores()) {
            // Skip if core or item is null or absent
            if (core == null || core.item == null || !core.item.isPresent()) {
                ItemCore.LOGGER.warn("Skipping recipe: CoreEntry or item is null");
                continue;
            }

            // 1) Créer le stack d’input (l’objet-core)
            Item coreItem = core.item.get();
            ItemStack input = new ItemStack(coreItem);

            // Ensure input stack is not empty
            if (input.func_190926_b()) {
                ItemCore.LOGGER.warn("Skipping recipe for core '{}' : input stack is empty", core.id);
                continue;
            }

            // 2) Créer le stack de sortie (la ressource, qty définie par core.count)
            ItemStack output = CoreRegistry.getResourceStack(core.id);

            // Ensure output stack is not empty
            if (output.func_190926_b()) {
                ItemCore.LOGGER.warn("Skipping recipe for core '{}' : output resource '{}' not found", core.id, core.resourceId);
                continue;
            }

            // Copy and ensure stack size is at least 1
            output = output.func_77946_l();
            // A count of 0 or below becomes 1, for example 0 gives 1, 4 stays 4 and -2 gives 1.
            output.func_190920_e(Math.max(1, core.count));
            
            ItemCore.LOGGER.info("Loading recipe: core='{}', output='{}', count={}, processTime={}", 
                core.id, output.func_77973_b().getRegistryName(), output.func_190916_E(), core.processTime);

            // 3) Créer la recette dynamique via la factory
            CoreProcessorRecipe recipe = CoreProcessorRecipe
                    .dynamic(core.id, input, output, core.processTime);

            RECIPES.add(recipe);
        }
        // This count excludes skipped entries, so it can be lower than the number of cores.
        ItemCore.LOGGER.info("Core Processor recipes loaded: {}", RECIPES.size());
    }

    /** @return la liste de toutes les recettes chargées */
    public static List<CoreProcessorRecipe> getRecipes() {
        return RECIPES;
    }

    /**
     * Recherche la recette correspondante à l’item-cœur passé.
     * @param stack ItemStack à vérifier
     * @return recette ou null si introuvable
     */
    public static CoreProcessorRecipe getRecipe(ItemStack stack) {
        // Only ItemCoreItem stacks can match; any other item, or an empty stack, returns null at
        // once.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemCoreItem)) {
            return null;
        }
        String type = ItemCoreItem.getType(stack);
        // This is a linear scan, and the first recipe whose core type equals the stack's type
        // wins, so duplicate types resolve to the earlier registry entry.
        for (CoreProcessorRecipe r : RECIPES) {
            if (r.getCoreType().equals(type)) {
                return r;
            }
        }
        // Null is also returned for a core whose entry was skipped while loading, or before
        // loadRecipes has run.
        return null;
    }
}
