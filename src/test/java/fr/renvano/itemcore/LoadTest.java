/*
 * Boots the mod and checks each entry of data/itemcore/cores.json against what got registered. An
 * entry becomes an item only when ModList reports its resource's mod as loaded. Each loaded core
 * must have exactly one CoreProcessorRecipe carrying the entry's resource, count and process time,
 * and exactly one CoreExtractorRecipe whose output is the core. DYNAMIC_RECIPES may hold no other
 * recipes.
 */
package fr.renvano.itemcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class LoadTest {
    @Test
    void eachLoadedCoreIsAnItemWithOneRecipeOfEachKind() throws Exception {
        Launcher.boot();
        JsonObject[] cores = new Gson().fromJson(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("data/itemcore/cores.json")), JsonObject[].class);
        int loaded = 0;
        for (JsonObject core : cores) {
            // Item ids are the lower-cased name plus "_core", so a name "Iron" gives
            // itemcore:iron_core.
            String id = core.get("name").getAsString().toLowerCase() + "_core";
            ResourceLocation itemId = new ResourceLocation("itemcore", id);
            // Passes the namespace taken from the resource id through func_110624_b to ModList.
            // When that mod isn't loaded, no core item may exist for the entry, and the loop moves
            // on.
            if (!ModList.get().isLoaded(new ResourceLocation(core.get("resource").getAsString()).func_110624_b())) {
                assertFalse(ForgeRegistries.ITEMS.containsKey(itemId), id);
                continue;
            }
            loaded++;
            assertTrue(ForgeRegistries.ITEMS.containsKey(itemId), id);
            List<CoreProcessorRecipe> processing = ItemCore.DYNAMIC_RECIPES.stream()
                    .filter(r -> r instanceof CoreProcessorRecipe && ((CoreProcessorRecipe) r).getCoreType().equals(id))
                    .map(r -> (CoreProcessorRecipe) r).collect(Collectors.toList());
            assertEquals(1, processing.size(), id);
            assertEquals(core.get("resource").getAsString(), processing.get(0).func_77571_b().func_77973_b().getRegistryName().toString());
            assertEquals(core.get("count").getAsInt(), processing.get(0).func_77571_b().func_190916_E());
            assertEquals(core.get("process_time").getAsInt(), processing.get(0).getProcessTime());
            assertEquals(1, ItemCore.DYNAMIC_RECIPES.stream().filter(r -> r instanceof CoreExtractorRecipe
                    && ((CoreExtractorRecipe) r).getOutput().func_77973_b().getRegistryName().equals(itemId)).count(), id);
        }
        // The data must mix loaded and unloaded mods, so that both branches above run at least
        // once.
        assertTrue(loaded > 0 && loaded < cores.length);
        // Each loaded core contributes exactly two recipes and nothing else does, so five loaded
        // cores mean ten dynamic recipes.
        assertEquals(2 * loaded, ItemCore.DYNAMIC_RECIPES.size());
    }
}
