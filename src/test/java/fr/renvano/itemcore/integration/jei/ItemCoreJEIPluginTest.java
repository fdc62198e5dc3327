/*
 * Boots the mod and inspects the Jei object that ItemCoreJEIPlugin filled in. It checks category
 * ids, backgrounds, icons and catalysts, the recipes handed to each category, and the inputs,
 * outputs and draw calls each recipe shows. A second test runs the plugin again on altered
 * registry entries.
 */
package fr.renvano.itemcore.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import standin.Jei;
import standin.Launcher;

class ItemCoreJEIPluginTest {
    static final Object P = CoreProcessorRecipeCategory.UID, E = CoreExtractorRecipeCategory.UID;

    /**
     * Turns both recipe lists into sorted strings so registration order doesn't matter. Processor
     * entries read as core type plus output stack, and extractor entries read as output stack plus
     * luck.
     */
    static String made(Jei jei) {
        return jei.recipes.get(P).stream().map(r -> ((CoreProcessorRecipe) r).getCoreType() + " " + ((CoreProcessorRecipe) r).func_77571_b()).sorted().collect(Collectors.toList())
                + " " + jei.recipes.get(E).stream().map(r -> ((CoreExtractorRecipe) r).getOutput() + " " + ((CoreExtractorRecipe) r).getLuck()).sorted().collect(Collectors.toList());
    }

    @Test
    void categoriesRecipesAndCatalystsAsJeiShowsThem() throws Exception {
        Launcher.boot();
        Jei jei = Launcher.JEI;
        assertEquals("[itemcore:core_processor, itemcore:core_extractor]", jei.categories.keySet().toString());
        assertEquals("itemcore:textures/gui/core_processor_gui.png 0,0 150x60 1 itemcore:core_processor", jei.categories.get(P).getBackground() + " " + jei.categories.get(P).getIcon());
        assertEquals("itemcore:textures/gui/core_extractor_gui.png 0,0 150x60 1 itemcore:core_extractor", jei.categories.get(E).getBackground() + " " + jei.categories.get(E).getIcon());
        // The processor has one catalyst. The extractor category lists both the normal and the
        // unbreakable extractor.
        assertEquals("{itemcore:core_processor=[1 itemcore:core_processor], itemcore:core_extractor=[1 itemcore:core_extractor, 1 itemcore:core_extractor_unbreakable]}", jei.catalysts.toString());
        // Processor outputs take each core's resource and count, so coal_core makes 3 coal. Each
        // extractor recipe yields one core at that core's own luck, for example 10 for diamond.
        assertEquals("[coal_core 3 minecraft:coal, diamond_core 1 minecraft:diamond, gold_core 1 minecraft:gold_ingot, iron_core 2 minecraft:iron_ingot, redstone_core 4 minecraft:redstone]"
                + " [1 itemcore:coal_core 1, 1 itemcore:diamond_core 10, 1 itemcore:gold_core 6, 1 itemcore:iron_core 4, 1 itemcore:redstone_core 2]", made(jei));
        Object p = jei.recipes.get(P).stream().filter(r -> ((CoreProcessorRecipe) r).getCoreType().equals("iron_core")).findFirst().get();
        Jei.Shown s = jei.shown.get(p);
        // The iron recipe places its core input at 42,34 and its 2 ingots at 114,34. It then binds
        // and blits the processor background and writes '200 ticks' at 5,70.
        assertEquals("[1 itemcore:iron_core] [2 minecraft:iron_ingot] [input 42,34 1 itemcore:iron_core, output 114,34 2 minecraft:iron_ingot]"
                + " [bind itemcore:textures/gui/core_processor_gui.png, blit 0,0 0,0 150x60, text '200 ticks' 5,70]", s.inputs + " " + s.outputs + " " + s);
        Object e = jei.recipes.get(E).stream().filter(r -> ((CoreExtractorRecipe) r).getLuck() == 4).findFirst().get();
        s = jei.shown.get(e);
        // Luck 4 is drawn as 'Extraction chance: 1/4', together with a '2s' label.
        assertEquals("[1 minecraft:iron_ingot] [1 itemcore:iron_core] [input 42,34 1 minecraft:iron_ingot, output 114,34 1 itemcore:iron_core]"
                + " [bind itemcore:textures/gui/core_extractor_gui.png, blit 0,0 0,0 150x60, text '2s' 80,38, text 'Extraction chance: 1/4' 5,54]", s.inputs + " " + s.outputs + " " + s);
    }

    @Test
    void coresWithoutResourceAreLeftOutAndCountIsAtLeastOne() throws Exception {
        Launcher.boot();
        CoreEntry coal = CoreRegistry.getCore("coal_core"), iron = CoreRegistry.getCore("iron_core");
        // These entries are shared with other tests. Coal is pointed at a resource from an
        // unloaded mod and iron's count is set to 0, and the finally block restores both values
        // even if registration throws.
        coal.resourceId = "thermal:tin_ingot";
        iron.count = 0;
        // A fresh Jei holds only what this registerRecipes call adds.
        Jei jei = new Jei();
        try {
            new ItemCoreJEIPlugin().registerRecipes(jei);
        } finally {
            coal.resourceId = "minecraft:coal";
            iron.count = 2;
        }
        // Coal drops out of both lists. Iron's count of 0 is raised to 1, and iron keeps its
        // extractor recipe.
        assertEquals("[diamond_core 1 minecraft:diamond, gold_core 1 minecraft:gold_ingot, iron_core 1 minecraft:iron_ingot, redstone_core 4 minecraft:redstone]"
                + " [1 itemcore:diamond_core 10, 1 itemcore:gold_core 6, 1 itemcore:iron_core 4, 1 itemcore:redstone_core 2]", made(jei));
    }
}
