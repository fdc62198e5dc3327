/*
 * Checks what players see of the mod's items. This covers core display names and creative tab
 * listing, the shared baked model and its three texture layers, per-layer tint colours, upgrade
 * tooltips, parsing of overlay hex colours with a white fallback, and clamping of upgrade tiers.
 * The mod is booted once for the whole class.
 */
package fr.renvano.itemcore.item;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.item.upgrade.ItemUpgrade;
import fr.renvano.itemcore.item.upgrade.ProcessorUpgrade;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ItemViewTest {
    @BeforeAll
    static void boot() throws Exception { Launcher.boot(); }

    static ItemStack core(String id) { return new ItemStack(CoreRegistry.getCore(id).item.get()); }

    @Test
    void coreIsNamedFromItsEntryAndListedOnceInTheModTab() {
        ItemStack iron = core("iron_core");
        assertEquals("Iron Core", iron.func_200301_q().getString());
        // A core lists itself only for the mod's own group, so the anonymous "other" group stays
        // empty.
        NonNullList<ItemStack> tab = new NonNullList<>(), other = new NonNullList<>();
        iron.func_77973_b().func_150895_a(ModItemGroup.ITEM_CORE_GROUP, tab);
        iron.func_77973_b().func_150895_a(new ItemGroup("other") {
            public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
        }, other);
        assertEquals("[1 itemcore:iron_core]", tab.toString());
        assertTrue(other.isEmpty());
        // The mod tab's icon is the core extractor.
        assertSame(ModItems.CORE_EXTRACTOR.get(), ModItemGroup.ITEM_CORE_GROUP.func_78016_d().func_77973_b());
    }

    @Test
    void everyCoreBakesToTheBaseModelWithThreeTintedLayers() {
        // Every core must map to the very same baked base_core model object.
        Object base = Launcher.MODELS.get(new ModelResourceLocation("itemcore:base_core", "inventory"));
        assertNotNull(base);
        for (CoreEntry c : CoreRegistry.getAllCores())
            assertSame(base, Launcher.MODELS.get(new ModelResourceLocation("itemcore:" + c.id, "inventory")), c.id);
        JsonObject tex = new Gson().fromJson(new InputStreamReader(getClass().getClassLoader()
                .getResourceAsStream("assets/itemcore/models/item/base_core.json")), JsonObject.class).getAsJsonObject("textures");
        // base_core.json must name textures layer0 to layer2. Each one maps from itemcore:x to
        // assets/itemcore/textures/x.png and must exist on the classpath.
        for (int i = 0; i < 3; i++) {
            String path = tex.get("layer" + i).getAsString().replace("itemcore:", "assets/itemcore/textures/") + ".png";
            assertNotNull(getClass().getClassLoader().getResource(path), path);
        }
    }

    @Test
    void everyCoreIsTintedWhiteThenWithItsTwoOverlays() {
        assertFalse(CoreRegistry.getAllCores().isEmpty());
        for (CoreEntry c : CoreRegistry.getAllCores()) {
            ItemStack s = new ItemStack(c.item.get());
            // Layer 0 is always white, and layers 1 and 2 use the entry's overlay colours: iron's
            // layer 1 is 0xD8D8D8 and coal's layer 2 is white.
            assertEquals(0xFFFFFF, Launcher.ITEM_COLORS.getColor(s, 0), c.id);
            assertEquals(c.getOverlay1Int(), Launcher.ITEM_COLORS.getColor(s, 1), c.id);
            assertEquals(c.getOverlay2Int(), Launcher.ITEM_COLORS.getColor(s, 2), c.id);
        }
        assertEquals(0xD8D8D8, Launcher.ITEM_COLORS.getColor(core("iron_core"), 1));
        assertEquals(0x2CB9A8, Launcher.ITEM_COLORS.getColor(core("diamond_core"), 2));
        assertEquals(0xFFFFFF, Launcher.ITEM_COLORS.getColor(core("coal_core"), 2));
    }

    /**
     * Calls func_77624_a with null as its world and its last argument.
     */
    static List<String> tooltip(Item item) {
        List<ITextComponent> lines = new ArrayList<>();
        item.func_77624_a(new ItemStack(item), null, lines, null);
        return lines.stream().map(ITextComponent::getString).collect(Collectors.toList());
    }

    @Test
    void upgradeTooltipsShowTheEffectForSpeedAndProductionAndTheTierForAll() {
        // Speed tier 2 divides processing time by 3 and production tier 4 multiplies output by 5.
        // Output and void upgrades show only their tier, and void has just one tier.
        assertEquals("[Processing time divided by 3, Tier 2 / 4]", tooltip(ModItems.SPEED_UPGRADE_2.get()).toString());
        assertEquals("[Output multiplied by 5, Tier 4 / 4]", tooltip(ModItems.PROD_UPGRADE_4.get()).toString());
        assertEquals("[Tier 3 / 4]", tooltip(ModItems.OUT_UPGRADE_3.get()).toString());
        assertEquals("[Tier 1 / 1]", tooltip(ModItems.VOID_UPGRADE.get()).toString());
    }

    @Test
    void overlayColoursFallBackToWhite() {
        CoreEntry e = new CoreEntry();
        // Hex with or without a "0x" prefix parses to the same colour.
        e.overlay1Hex = "0xFF8800";
        e.overlay2Hex = "FF8800";
        assertEquals(0xFF8800, e.getOverlay1Int());
        assertEquals(0xFF8800, e.getOverlay2Int());
        // A "#" prefix or a null string falls back to 0xFFFFFF.
        e.overlay1Hex = "#FF8800";
        e.overlay2Hex = null;
        assertEquals(0xFFFFFF, e.getOverlay1Int());
        assertEquals(0xFFFFFF, e.getOverlay2Int());
        // The display name is rawName with the surrounding spaces trimmed.
        e.rawName = " Magma core ";
        assertEquals("Magma core", new ItemStack(new ItemCoreItem(new Item.Properties(), e)).func_200301_q().getString());
    }

    @Test
    void tiersAreClampedAndOutOfRangeValuesAreOne() {
        // Tier 7 is clamped to the maximum of 4, giving a speed value of 5. Tier 0 is raised to 1,
        // giving an output value of 2.
        ItemUpgrade high = new ItemUpgrade(ProcessorUpgrade.SPEED, 7, new Item.Properties());
        ItemUpgrade low = new ItemUpgrade(ProcessorUpgrade.OUTPUT, 0, new Item.Properties());
        assertEquals(4, high.getTier());
        assertEquals(5, high.getEffectValue());
        assertEquals(1, low.getTier());
        assertEquals(2, low.getEffectValue());
        // getTierValue doesn't clamp: any tier outside 1 to 4, such as 0 or 5, gives 1.
        assertEquals(1, ProcessorUpgrade.OUTPUT.getTierValue(0));
        assertEquals(1, ProcessorUpgrade.OUTPUT.getTierValue(5));
    }
}
