package fr.renvano.itemcore.recipe;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Registre statique des recettes de l'extracteur, calquées sur l'input
 * et l'output de chaque CoreEntry du registre central CoreRegistry.
 */
public class CoreExtractorRecipeLoader {

    /**
     * The same list is returned by getRecipes, so callers see each reload and any change they make
     * to it.
     */
    private static final List<CoreExtractorRecipe> RECIPES = new ArrayList<>();

    /**
     * Parcours toutes les entrées CoreEntry de CoreRegistry et crée une recette
     * d'extraction pour chacune d'elle.
     */
    public static void loadRecipes() {
        // Clearing first makes a second call replace the recipes instead of appending to them.
        RECIPES.clear();
        // Each entry yields an id such as "itemcore:extractor/iron" for core id "iron", so ids
        // stay unique only while core ids do.
        for (CoreEntry e : CoreRegistry.getAllCores()) {
            // ingrédient : l’objet-ressource associé au cœur
            ItemStack input = CoreRegistry.getResourceStack(e.id);

            // résultat : l’objet spécial cœur (ou un stack vide si null)
            ItemStack output = e.item != null
                    ? new ItemStack(e.item.get())
                    : ItemStack.field_190927_a;

            // identifiant unique : namespace:path
            ResourceLocation id = new ResourceLocation("itemcore", "extractor/" + e.id);
            // on passe e.getLuck() dans le constructeur !
            RECIPES.add(new CoreExtractorRecipe(id, input, output, e.getLuck()));
        }
    }

    /** @return la liste des recettes chargées */
    public static List<CoreExtractorRecipe> getRecipes() {
        return RECIPES;
    }
}
