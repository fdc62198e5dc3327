package fr.renvano.itemcore.recipe;

import fr.renvano.itemcore.ItemCore;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import java.util.List;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Enregistrement centralisé des sérialiseurs et recettes dynamiques.
 *
 * - RECIPE_SERIALIZER : registre des sérialiseurs de recettes
 * - CORE_PROCESSOR_*  : supportent la création de recettes Core Processor
 * - CORE_EXTRACTOR_*  : supportent la création de recettes Extracteur
 */
public class ModRecipeRegistry {
    /**
     * Registre des sérialiseurs de recettes Forge.
     * Sert à lire/écrire depuis les fichiers JSON.
     */
    public static final DeferredRegister<IRecipeSerializer<?>> RECIPE_SERIALIZER =
        DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "itemcore");

    /** Sérialiseur pour les recettes Core Processor */
    public static final RegistryObject<CoreProcessorRecipe.Serializer> CORE_PROCESSOR_SERIALIZER =
        RECIPE_SERIALIZER.register("core_processor", CoreProcessorRecipe.Serializer::new);

    /** Token de type de recette pour Core Processor (ID unique) */
    public static final IRecipeType<CoreProcessorRecipe> CORE_PROCESSOR_RECIPE_TYPE =
        IRecipeType.func_222147_a("itemcore:core_processor");

    /** Sérialiseur pour les recettes Extracteur */
    public static final RegistryObject<CoreExtractorRecipe.Serializer> CORE_EXTRACTOR_SERIALIZER =
        RECIPE_SERIALIZER.register("core_extractor", CoreExtractorRecipe.Serializer::new);

    /** Token de type de recette pour Extracteur (ID unique) */
    public static final IRecipeType<CoreExtractorRecipe> CORE_EXTRACTOR_RECIPE_TYPE =
        IRecipeType.func_222147_a("itemcore:core_extractor");

    /**
     * Enregistre les sérialiseurs sur le bus donné et les types de recette
     * dans le registre vanilla.
     */
    public static void register(IEventBus modEventBus) {
        // 1) Enregistre les sérialiseurs
        RECIPE_SERIALIZER.register(modEventBus);

        // 2) Enregistre le type de recette Core Processor
        Registry.func_218322_a(
            Registry.field_218367_H,
            CoreProcessorRecipe.TYPE_ID,
            CORE_PROCESSOR_RECIPE_TYPE
        );

        // 3) Enregistre le type de recette Extracteur
        Registry.func_218322_a(
            Registry.field_218367_H,
            CoreExtractorRecipe.TYPE_ID,
            CORE_EXTRACTOR_RECIPE_TYPE
        );
    }

    /**
     * Charge les recettes dynamiques dans ItemCore.DYNAMIC_RECIPES.
     * Cette méthode doit être appelée après le chargement des ressources et cœurs.
     */
    public static void loadDynamicRecipes() {
        // Charge les recettes Core Processor
        CoreProcessorRecipeLoader.loadRecipes();
        // Processor recipes are reloaded and added before extractor ones, so they come first in
        // ItemCore.DYNAMIC_RECIPES.
        List<CoreProcessorRecipe> processorRecipes = CoreProcessorRecipeLoader.getRecipes();
        for (CoreProcessorRecipe recipe : processorRecipes) {
            // The contains check keeps one object from being added twice. Entries are only ever
            // appended, and nothing here removes recipes added by an earlier call.
            if (!ItemCore.DYNAMIC_RECIPES.contains(recipe)) {
                ItemCore.DYNAMIC_RECIPES.add(recipe);
            }
        }

        // Charge les recettes Extracteur
        CoreExtractorRecipeLoader.loadRecipes();
        // Extractor recipes follow the same rule: their loader list is replaced, but what is
        // already in ItemCore.DYNAMIC_RECIPES stays.
        for (CoreExtractorRecipe rec : CoreExtractorRecipeLoader.getRecipes()) {
            if (!ItemCore.DYNAMIC_RECIPES.contains(rec)) {
                ItemCore.DYNAMIC_RECIPES.add(rec);
            }
        }
    }
}
