/*
 * Tests right-clicking with the core extractor, which is held in the main hand while the resource
 * sits in the off hand. On a server, the use call itself only succeeds, swings and sets a 40-tick
 * cooldown. The extraction runs on the next world tick: it takes one resource, adds one wear and
 * delivers the core or a message. Helpers build players on client or server worlds and read the
 * off-hand count, main-hand damage and the last translation key sent.
 */
package fr.renvano.itemcore.item;

import static org.junit.jupiter.api.Assertions.*;

import fr.renvano.itemcore.item.core.CoreRegistry;

import java.util.Collections;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class CoreExtractorItemTest {
    @BeforeAll
    static void boot() throws Exception { Launcher.boot(); }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    /**
     * When w.field_72995_K is true a plain PlayerEntity is built, otherwise a ServerPlayerEntity.
     * A null res leaves the off hand empty.
     */
    static PlayerEntity player(World w, Item ex, String res, int n) {
        PlayerEntity p = w.field_72995_K ? new PlayerEntity(w) : new ServerPlayerEntity((ServerWorld) w);
        p.setHeldItem(Hand.MAIN_HAND, new ItemStack(ex));
        p.setHeldItem(Hand.OFF_HAND, res == null ? ItemStack.field_190927_a : new ItemStack(item(res), n));
        return p;
    }

    static ServerWorld server() { return new ServerWorld(new MinecraftServer()); }

    static ActionResultType use(PlayerEntity p, Item ex) {
        return ex.func_77659_a(p.field_70170_p, p, Hand.MAIN_HAND).getType();
    }

    /**
     * Returns null when no message was sent. A message that isn't a TranslationTextComponent fails
     * the cast.
     */
    static String last(PlayerEntity p) {
        return p.messages.isEmpty() ? null : ((TranslationTextComponent) p.messages.get(p.messages.size() - 1)).getKey();
    }

    static int off(PlayerEntity p) { return p.func_184592_cb().func_190916_E(); }

    static int wear(PlayerEntity p) { return p.func_184586_b(Hand.MAIN_HAND).getDamage(); }

    @Test
    void rightClickWithCoalGivesItsCoreOnALaterTick() {
        Item ex = ModItems.CORE_EXTRACTOR.get();
        PlayerEntity p = player(server(), ex, "coal", 5);
        // Nothing is extracted during the use call: there is no message yet and the off hand still
        // holds 5 coal.
        assertEquals(ActionResultType.SUCCESS, use(p, ex));
        assertEquals(40, p.func_184811_cZ().getCooldown(ex));
        assertEquals(Collections.singletonList("swing MAIN_HAND"), p.animations);
        assertTrue(p.messages.isEmpty());
        assertEquals(5, off(p));
        // This tick performs the delayed extraction. It consumes one coal, adds one damage and
        // puts the coal core in index 1 of field_71071_by.
        p.field_70170_p.tick();
        assertEquals("Coal core extracted!", p.messages.get(0).getString());
        assertEquals(4, off(p));
        assertEquals(1, wear(p));
        assertSame(CoreRegistry.getCore("coal_core").item.get(), p.field_71071_by.func_70301_a(1).func_77973_b());
    }

    @Test
    void clientEmptyOffHandLateEmptyAndNoCoreChangeNothing() {
        Item ex = ModItems.CORE_EXTRACTOR.get();
        // On a client world the use still returns SUCCESS and swings, but it sets no cooldown and
        // sends nothing.
        PlayerEntity c = player(new World(true), ex, "coal", 5);
        assertEquals(ActionResultType.SUCCESS, use(c, ex));
        assertEquals(Collections.singletonList("swing MAIN_HAND"), c.animations);
        assertEquals(0, c.func_184811_cZ().getCooldown(ex));
        assertTrue(c.messages.isEmpty());

        // An empty off hand fails at once with no_resource, and there is no cooldown and no swing.
        PlayerEntity p = player(server(), ex, null, 0);
        assertEquals(ActionResultType.FAIL, use(p, ex));
        assertEquals("message.itemcore.no_resource", last(p));
        assertEquals(0, p.func_184811_cZ().getCooldown(ex));
        assertTrue(p.animations.isEmpty());

        p = player(server(), ex, "coal", 5);
        use(p, ex);
        // Emptying the off hand between the use and the tick gives no_resource_late and leaves the
        // extractor unworn.
        p.setHeldItem(Hand.OFF_HAND, ItemStack.field_190927_a);
        p.field_70170_p.tick();
        assertEquals("message.itemcore.no_resource_late", last(p));
        assertEquals(0, wear(p));

        // Dirt has no core. The use succeeds, but the tick reports no_core and neither consumes
        // the dirt nor wears the tool.
        p = player(server(), ex, "dirt", 5);
        assertEquals(ActionResultType.SUCCESS, use(p, ex));
        p.field_70170_p.tick();
        assertEquals("message.itemcore.no_core", last(p));
        assertEquals(5, off(p));
        assertEquals(0, wear(p));
    }

    @Test
    void failedRollStillCostsTheResourceAndWear() {
        Item ex = ModItems.CORE_EXTRACTOR.get();
        PlayerEntity p = player(server(), ex, "diamond", 64);
        // Repeats use and tick until a roll fails, up to 60 tries. Each try, won or lost, costs
        // one diamond and one wear, so after n tries there are 64 - n diamonds left and the damage
        // is n.
        int tries = 0;
        while (!"message.itemcore.extraction_failed".equals(last(p)) && tries < 60) {
            use(p, ex);
            p.field_70170_p.tick();
            tries++;
        }
        assertEquals("message.itemcore.extraction_failed", last(p));
        assertEquals(64 - tries, off(p));
        assertEquals(tries, wear(p));
    }

    @Test
    void fullInventoryDropsTheCoreAtThePlayer() {
        Item ex = ModItems.CORE_EXTRACTOR.get();
        Item core = CoreRegistry.getCore("coal_core").item.get();
        PlayerEntity p = player(server(), ex, "coal", 5);
        p.setPosition(3.2, 64, -7.5);
        // Filling indexes 1 to 35 leaves no room for the new core, so it is dropped into the world
        // instead.
        for (int i = 1; i < 36; i++) p.field_71071_by.func_70299_a(i, new ItemStack(core));
        use(p, ex);
        p.field_70170_p.tick();
        assertEquals("message.itemcore.inventory_full", last(p));
        ItemEntity drop = (ItemEntity) p.field_70170_p.entities.get(0);
        assertSame(core, drop.getItem().func_77973_b());
        // The player stands at x 3.2 and z -7.5, and the drop lands at 3.5 and -7.5, which fits
        // flooring each coordinate and adding 0.5.
        assertEquals(3.5, drop.x);
        assertEquals(-7.5, drop.z);
        assertEquals(4, off(p));
    }

    @Test
    void wornOutExtractorBreaksButTheUnbreakableOneNeverWears() {
        Item ex = ModItems.CORE_EXTRACTOR.get();
        // After 999 extractions the damage is 999 and the extractor hasn't broken. The 1000th
        // extraction breaks it and plays the break animation.
        PlayerEntity p = player(server(), ex, "coal", 1000);
        for (int i = 0; i < 999; i++) {
            use(p, ex);
            p.field_70170_p.tick();
        }
        assertEquals(999, wear(p));
        assertFalse(p.animations.contains("break MAIN_HAND"));
        use(p, ex);
        p.field_70170_p.tick();
        assertNotSame(ex, p.func_184586_b(Hand.MAIN_HAND).func_77973_b());
        assertTrue(p.animations.contains("break MAIN_HAND"));

        // The unbreakable variant extracts as usual, but its damage stays 0 and it stays in the
        // hand.
        Item un = ModItems.CORE_EXTRACTOR_UNBREAKABLE.get();
        p = player(server(), un, "coal", 5);
        use(p, un);
        p.field_70170_p.tick();
        assertEquals("message.itemcore.core_extracted", last(p));
        assertEquals(0, wear(p));
        assertFalse(p.func_184586_b(Hand.MAIN_HAND).func_190926_b());
    }
}
