/*
 * Parses core processor and core extractor recipes from JSON through their registered serializers.
 * Each recipe is written to a PacketBuffer, read back and compared with the original through a
 * one-line summary. Tests also cover defaults for missing fields, rejection of empty results and
 * which slot-0 stacks each recipe matches.
 */
package fr.renvano.itemcore.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.recipe.coreextractor.CoreExtractorRecipe;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;
import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class RecipeSerializerTest {
    static final ResourceLocation ID = new ResourceLocation("itemcore:test");

    /**
     * Looks up the serializer by type id and parses the JSON. It checks that the recipe reports
     * that serializer and the recipe type registered under the same id, then round-trips it
     * through a buffer, so any field lost on the wire shows up as a different summary.
     */
    @SuppressWarnings("unchecked")
    static <T extends IRecipe<?>> T read(String type, String json) throws Exception {
        Launcher.boot();
        IRecipeSerializer<T> s = (IRecipeSerializer<T>) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        T r = s.func_199425_a_(ID, JsonParser.parseString(json).getAsJsonObject());
        assertSame(s, r.func_199559_b());
        assertSame(Registry.field_218367_H.func_241873_b(new ResourceLocation(type)).get(), r.func_222127_g());
        PacketBuffer buf = new PacketBuffer();
        s.func_199427_a_(buf, r);
        T back = s.func_199426_a_(ID, buf);
        assertEquals(show(r), show(back));
        return r;
    }

    /**
     * Processor recipes are summarised as id, core type, process time, core item and output.
     * Anything else is cast to CoreExtractorRecipe.
     */
    static String show(Object o) {
        if (o instanceof CoreProcessorRecipe) {
            CoreProcessorRecipe r = (CoreProcessorRecipe) o;
            return r.func_199560_c() + " " + r.getCoreType() + " " + r.getProcessTime() + " " + r.getCoreTypeItem() + " -> " + r.func_77571_b();
        }
        CoreExtractorRecipe r = (CoreExtractorRecipe) o;
        return r.func_199560_c() + " " + r.getInput() + " -> " + r.getOutput() + " 1/" + r.getLuck();
    }

    @Test
    void processorRecipeFromJsonAndOverTheNetwork() throws Exception {
        // JsonParser accepts these unquoted keys and single-quoted strings because it parses
        // leniently.
        assertEquals("itemcore:test iron_core 50 1 itemcore:iron_core -> 3 minecraft:iron_ingot", show(read("itemcore:core_processor",
                "{core:'iron_core',process_time:50,results:[{item:'minecraft:iron_ingot',count:3}]}")));
    }

    @Test
    void extractorRecipeFromJsonAndOverTheNetwork() throws Exception {
        assertEquals("itemcore:test 1 minecraft:gold_ingot -> 1 itemcore:gold_core 1/6", show(read("itemcore:core_extractor",
                "{input:'minecraft:gold_ingot',output:'itemcore:gold_core',luck:6}")));
    }

    @Test
    void defaultsUnknownCoreAndEmptyResults() throws Exception {
        // A missing process_time becomes 200 and a missing count becomes 1. An unknown core keeps
        // its name, but its core item is 0 air. In the extractor recipe, a missing luck becomes 1.
        assertEquals("itemcore:test nether_core 200 0 minecraft:air -> 1 minecraft:coal", show(read("itemcore:core_processor",
                "{core:'nether_core',results:[{item:'minecraft:coal'}]}")));
        assertEquals("itemcore:test 1 minecraft:coal -> 1 itemcore:coal_core 1/1", show(read("itemcore:core_extractor",
                "{input:'minecraft:coal',output:'itemcore:coal_core'}")));
        JsonObject empty = JsonParser.parseString("{core:'iron_core',results:[]}").getAsJsonObject();
        // An empty results array is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ModRecipeRegistry.CORE_PROCESSOR_SERIALIZER.get().func_199425_a_(ID, empty));
    }

    @Test
    void recipesMatchBySlotZero() throws Exception {
        CoreProcessorRecipe p = read("itemcore:core_processor", "{core:'iron_core',results:[{item:'minecraft:iron_ingot'}]}");
        CoreExtractorRecipe e = read("itemcore:core_extractor", "{input:'minecraft:iron_ingot',output:'itemcore:iron_core'}");
        CoreProcessorTileEntity inv = new CoreProcessorTileEntity();
        // Each row gives a slot-0 stack, whether the processor recipe matches it and whether the
        // extractor recipe matches it. Only the iron core matches the processor, and only iron
        // ingots match the extractor, even a stack of 5.
        Object[][] cases = {{ItemStack.field_190927_a, false, false}, {new ItemStack(CoreRegistry.getCore("iron_core").item.get()), true, false},
                {new ItemStack(CoreRegistry.getCore("gold_core").item.get()), false, false}, {new ItemStack(ModItems.CORE_EXTRACTOR.get()), false, false},
                {new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_ingot")), 5), false, true}, {new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("gold_ingot"))), false, false}};
        for (Object[] c : cases) {
            // The processor tile entity serves as the inventory for both recipe kinds.
            inv.func_70299_a(0, (ItemStack) c[0]);
            assertEquals(c[1], p.func_77569_a(inv, null), c[0].toString());
            assertEquals(c[2], e.func_77569_a(inv, null), c[0].toString());
        }
    }
}
