/*
 * Drives the core processor block and its tile entity through a small server world: placing it
 * with chosen slot contents, ticking, right-clicking as a player, saving and syncing, breaking it,
 * and pushing output into a neighbouring item handler. place builds a new ServerWorld on each call
 * and stores it and the block state in w and state, which tick, drops and the tests then read, so
 * looping tests start each case with no entities. Stacks and drops are compared as strings such as
 * "1 itemcore:iron_core" and "stack y".
 */
package fr.renvano.itemcore.tileentity;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.recipe.CoreProcessorRecipeLoader;
import fr.renvano.itemcore.recipe.coreprocessor.CoreProcessorRecipe;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class CoreProcessorTest {
    /**
     * At y 64, an item spawned at the block centre reports 64.5 and one spawned a block higher
     * reports 65.5.
     */
    static final BlockPos P = new BlockPos(3, 64, 3);
    ServerWorld w;
    BlockState state;

    static ItemStack s(String id, int n) {
        // Ids without a colon get the itemcore namespace; ids with one, such as "minecraft:dirt",
        // are used as written.
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.contains(":") ? id : "itemcore:" + id)), n);
    }

    static ItemStack fake(String id) {
        // An unregistered core item whose id and rawName both equal the given text; the tests use
        // it as a core with no recipe.
        CoreEntry e = new CoreEntry();
        e.id = e.rawName = id;
        return new ItemStack(new ItemCoreItem(new Item.Properties().func_200917_a(1), e));
    }

    /**
     * Slot strings are "id" or "id count" (count 1 by default), and null leaves an index empty;
     * the tests list slots as core, output, speed, production, output upgrade, void upgrade.
     */
    CoreProcessorTileEntity place(String... slots) throws Exception {
        Launcher.boot();
        w = new ServerWorld(new MinecraftServer());
        state = ModBlocks.CORE_PROCESSOR_BLOCK.get().getDefaultState();
        w.setBlockState(P, state);
        CoreProcessorTileEntity te = (CoreProcessorTileEntity) w.func_175625_s(P);
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) te.func_70299_a(i, s(slots[i].split(" ")[0], slots[i].contains(" ") ? Integer.parseInt(slots[i].split(" ")[1]) : 1));
        return te;
    }

    void tick(int n) { for (int i = 0; i < n; i++) w.tick(); }

    List<String> said(PlayerEntity p) { return p.messages.stream().map(m -> m.getString()).collect(Collectors.toList()); }

    /**
     * Each entity is cast to ItemEntity, so any other kind would throw ClassCastException.
     */
    List<String> drops() { return w.entities.stream().map(e -> ((ItemEntity) e).getItem() + " " + e.y).collect(Collectors.toList()); }

    @Test
    void rightClickInsertsReportsAndTakesBackTheCore() throws Exception {
        CoreProcessorTileEntity te = place();
        PlayerEntity p = new PlayerEntity(w);
        // Every click must return SUCCESS, including refusals, reports and removals.
        Runnable use = () -> assertEquals("SUCCESS", String.valueOf(state.getBlock().func_225533_a_(state, w, P, p, Hand.MAIN_HAND, null)));
        p.setHeldItem(Hand.MAIN_HAND, s("iron_core", 1));
        use.run();
        assertEquals("1 itemcore:iron_core", te.func_70301_a(0).toString());
        assertTrue(p.func_184586_b(Hand.MAIN_HAND).func_190926_b());
        p.setHeldItem(Hand.MAIN_HAND, s("gold_core", 1));
        use.run();
        assertEquals("1 itemcore:gold_core", p.func_184586_b(Hand.MAIN_HAND).toString());
        p.setHeldItem(Hand.MAIN_HAND, s("minecraft:dirt", 5));
        use.run();
        String ingot = s("minecraft:iron_ingot", 1).func_200301_q().getString();
        p.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        p.setSneaking(true);
        use.run();
        assertTrue(te.func_70301_a(0).func_190926_b());
        assertEquals("1 itemcore:iron_core", p.func_184586_b(Hand.MAIN_HAND).toString());
        assertEquals(asList("Core inserted into the processor.", "A core is already in the processor.",
                "Core in the processor: iron_core", "Produces 2 x " + ingot, "Core removed from the processor."), said(p));
        // Full dirt stacks in indexes 1 to 35 plus the coal core in hand leave no room, so the
        // core taken out is dropped at the block centre instead.
        for (int i = 1; i < 36; i++) p.field_71071_by.func_70299_a(i, s("minecraft:dirt", 64));
        te.func_70299_a(0, s("coal_core", 1));
        p.setHeldItem(Hand.MAIN_HAND, s("coal_core", 1));
        use.run();
        assertEquals(asList("1 itemcore:coal_core 64.5"), drops());
        p.messages.clear();
        p.setSneaking(false);
        te.func_70299_a(0, fake("odd_core"));
        p.setHeldItem(Hand.MAIN_HAND, s("minecraft:dirt", 1));
        use.run();
        assertEquals(asList("Core in the processor: odd_core", "No recipe for this core."), said(p));
    }

    @Test
    void tickingProcessesWithUpgrades() throws Exception {
        CoreProcessorTileEntity te = place("iron_core", null, "speed_upgrade_2", "production_upgrade_3");
        // With speed tier 2 a run lasts 66 ticks, so after 65 ticks the output is still empty; the
        // 66th tick puts 8 ingots there under production tier 3 (the first test reports 2 per run
        // without upgrades), resets progress and adds 10 particles.
        tick(65);
        assertEquals(65, te.getProgress());
        assertEquals(66, te.getMaxProgress());
        assertTrue(te.func_70301_a(1).func_190926_b());
        tick(1);
        assertEquals("8 minecraft:iron_ingot", te.func_70301_a(1).toString());
        assertEquals(0, te.getProgress());
        assertEquals(10, w.particles.size());
        assertTrue(w.entities.isEmpty());
    }

    @Test
    void savingKeepsSlotsAndProgress() throws Exception {
        CoreProcessorTileEntity te = place("redstone_core", "minecraft:redstone 7", "speed_upgrade_1", "production_upgrade_4", "output_upgrade_2", "void_upgrade");
        tick(5);
        // Copies rebuilt from the saved compound, the update tag and the data packet must each
        // keep position P, progress 5 and all six slots.
        CoreProcessorTileEntity[] copies = {new CoreProcessorTileEntity(), new CoreProcessorTileEntity(), new CoreProcessorTileEntity()};
        copies[0].func_230337_a_(state, te.func_189515_b(new CompoundNBT()));
        copies[1].handleUpdateTag(state, te.func_189517_E_());
        copies[2].onDataPacket(null, te.func_189518_D_());
        for (CoreProcessorTileEntity c : copies) {
            assertEquals(P, c.func_174877_v());
            assertEquals(5, c.getProgress());
            for (int i = 0; i < 6; i++) assertEquals(te.func_70301_a(i).toString(), c.func_70301_a(i).toString());
        }
        // DOWN exposes only index 1 and the other faces tested only index 0; index 0 takes a core
        // but not an upgrade, index 1 takes no core, and index 1 yields downward while index 0
        // does not.
        assertArrayEquals(new int[]{1}, te.func_180463_a(Direction.DOWN));
        for (Direction d : new Direction[]{Direction.UP, Direction.NORTH, Direction.EAST}) assertArrayEquals(new int[]{0}, te.func_180463_a(d));
        assertTrue(te.func_180462_a(0, s("gold_core", 1), Direction.UP));
        assertFalse(te.func_180462_a(0, s("speed_upgrade_1", 1), Direction.UP) || te.func_180462_a(1, s("gold_core", 1), Direction.UP));
        assertTrue(te.func_180461_b(1, s("minecraft:redstone", 1), Direction.DOWN) && !te.func_180461_b(0, s("gold_core", 1), Direction.DOWN));
    }

    @Test
    void breakingDropsEverySlot() throws Exception {
        CoreProcessorTileEntity te = place("gold_core", "minecraft:gold_ingot 9", null, "production_upgrade_1", null, "void_upgrade");
        // Each filled slot drops at the block centre in slot order; the empty indexes 2 and 4 add
        // nothing.
        state.getBlock().func_176208_a(w, P, state, new PlayerEntity(w));
        assertEquals(asList("1 itemcore:gold_core 64.5", "9 minecraft:gold_ingot 64.5", "1 itemcore:production_upgrade_1 64.5",
                "1 itemcore:void_upgrade 64.5"), drops());
    }

    @Test
    void upgradeTiersAndCaps() throws Exception {
        // Matches 200 divided by speed tier plus one, rounded down: 200/3 gives 66.
        int[] times = {200, 100, 66, 50, 40};
        for (int t = 0; t < 5; t++) {
            CoreProcessorTileEntity te = place("iron_core", null, t == 0 ? null : "speed_upgrade_" + t);
            tick(1);
            assertEquals(times[t], te.getMaxProgress());
        }
        ItemStack big = fake("big_core");
        CoreProcessorRecipe r = CoreProcessorRecipe.dynamic("big_core", big, s("minecraft:coal", 40), 3);
        // The recipe is added to the loader's list for this test only; the finally block removes
        // it even if an assertion fails.
        CoreProcessorRecipeLoader.getRecipes().add(r);
        try {
            CoreProcessorTileEntity te = place(null, null, "speed_upgrade_4", "production_upgrade_1");
            te.func_70299_a(0, big);
            tick(1);
            // Max progress is 1 here, and after one tick the output holds 64 coal, more than the
            // recipe's 40.
            assertEquals(1, te.getMaxProgress());
            assertEquals("64 minecraft:coal", te.func_70301_a(1).toString());
        } finally {
            CoreProcessorRecipeLoader.getRecipes().remove(r);
        }
    }

    @Test
    void overflowDropsAboveOrIsVoided() throws Exception {
        // Rows are output before, void-slot item, output after and drop (null for none). Speed 4
        // makes a run 40 ticks and production 3 makes 8 ingots, so 60 + 8 keeps 64 and drops 4 a
        // block up; a void upgrade erases that excess, yet a dirt-filled output still drops all 8.
        String[][] cases = {{"minecraft:iron_ingot 60", null, "64 minecraft:iron_ingot", "4 minecraft:iron_ingot 65.5"},
                {"minecraft:iron_ingot 64", null, "64 minecraft:iron_ingot", "8 minecraft:iron_ingot 65.5"},
                {"minecraft:iron_ingot 60", "void_upgrade", "64 minecraft:iron_ingot", null},
                {"minecraft:dirt 3", "void_upgrade", "3 minecraft:dirt", "8 minecraft:iron_ingot 65.5"}};
        for (String[] c : cases) {
            CoreProcessorTileEntity te = place("iron_core", c[0], "speed_upgrade_4", "production_upgrade_3", null, c[1]);
            tick(40);
            assertEquals(c[2], te.func_70301_a(1).toString());
            assertEquals(c[3] == null ? asList() : asList(c[3]), drops());
        }
    }

    /**
     * A one-slot handler placed next to the processor: room is how many items it still accepts,
     * and side records the face its capability was last asked for.
     */
    static class Bin extends TileEntity implements IItemHandler {
        ItemStack held = ItemStack.field_190927_a;
        int room;
        Direction side;

        Bin(int room) { super(null); this.room = room; }

        @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            this.side = side;
            return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> this).cast() : super.getCapability(cap, side);
        }

        @Override public int getSlots() { return 1; }

        /**
         * Accepts up to room items and returns the rest: room 3 and a stack of 8 give n 3, room 0,
         * held 3 and 5 returned.
         */
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            int n = Math.min(room, stack.func_190916_E());
            room -= n;
            held = new ItemStack(stack.func_77973_b(), held.func_190916_E() + n);
            ItemStack left = stack.func_77946_l();
            left.func_190918_g(n);
            return left;
        }
    }

    @Test
    void autoOutputPushesIntoTheBlockBelow() throws Exception {
        // room -1 means no bin is placed at all.
        for (int room : new int[]{10, 3, 0, -1}) {
            CoreProcessorTileEntity te = place("iron_core", "minecraft:iron_ingot 10", null, null, "output_upgrade_3");
            Bin bin = new Bin(room);
            if (room >= 0) w.setTileEntity(P.func_177977_b(), bin);
            // Without a speed upgrade a run takes 200 ticks, so nothing is produced; the push
            // comes on the 20th tick.
            tick(19);
            assertEquals(10, te.func_70301_a(1).func_190916_E());
            tick(1);
            // At most 8 move per push: room 10 moves 8, room 3 moves 3, room 0 or no bin moves
            // none.
            int moved = Math.min(Math.max(room, 0), 8);
            assertEquals(10 - moved, te.func_70301_a(1).func_190916_E());
            assertEquals(moved, bin.held.func_190916_E());
            // The processor asks for the handler from the UP face.
            if (room >= 0) assertEquals(Direction.UP, bin.side);
        }
        // A core with no recipe leaves progress plus max progress at 0, and removing the core
        // resets progress.
        CoreProcessorTileEntity te = place("iron_core");
        tick(7);
        te.func_70299_a(0, fake("odd_core"));
        tick(1);
        assertEquals(0, te.getProgress() + te.getMaxProgress());
        te.func_70299_a(0, s("iron_core", 1));
        tick(3);
        te.func_70299_a(0, ItemStack.field_190927_a);
        tick(1);
        assertEquals(0, te.getProgress());
    }
}
