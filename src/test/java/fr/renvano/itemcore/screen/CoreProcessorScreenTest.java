/*
 * Sets up a fresh server world for each test, with a core processor block at POS and a player two
 * blocks away. The tests cover opening the menu and drawing its progress bar, shift-click
 * transfers, per-slot filters and stack limits, progress scaling, the reach check, the cutout
 * render layer, and the tile entity renderer spinning the core held in slot 0.
 */
package fr.renvano.itemcore.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.container.CoreProcessorContainer;
import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;
import fr.renvano.itemcore.tileentity.ModTileEntities;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class CoreProcessorScreenTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    ServerWorld world;
    ServerPlayerEntity player;
    CoreProcessorTileEntity te;
    Minecraft mc = Minecraft.func_71410_x();

    @BeforeEach
    void setUp() throws Exception {
        Launcher.boot();
        world = new ServerWorld(new MinecraftServer());
        world.setBlockState(POS, block().getDefaultState());
        te = (CoreProcessorTileEntity) world.func_175625_s(POS);
        player = new ServerPlayerEntity(world);
        player.setPosition(2, 64, 0);
    }

    static Block block() { return ModBlocks.CORE_PROCESSOR_BLOCK.get(); }
    static Item core() { return CoreRegistry.getCore("iron_core").item.get(); }
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    void click() { block().func_225533_a_(block().getDefaultState(), world, POS, player, Hand.MAIN_HAND, new BlockRayTraceResult()); }

    @Test
    void rightClickOpensScreenThatDrawsProgress() {
        // A sneaking player opens nothing. A plain click opens a CoreProcessorContainer.
        player.setSneaking(true);
        click();
        assertNull(player.openContainer);
        player.setSneaking(false);
        click();
        assertTrue(player.openContainer instanceof CoreProcessorContainer);
        CoreProcessorScreen screen = (CoreProcessorScreen) mc.field_71462_r;
        // The screen holds a container instance of its own, separate from the player's open one.
        assertNotSame(player.openContainer, screen.getContainer());
        te.func_70299_a(0, new ItemStack(core()));
        // After 50 ticks with an iron core, the bar from x 194 to 222 (28 pixels) is filled up to
        // 201. That is 7 pixels, which matches 50 of the 200-tick process time.
        for (int i = 0; i < 50; i++) world.tick();
        mc.drawn.clear();
        MatrixStack ms = new MatrixStack();
        screen.func_230430_a_(ms, 0, 0, 0);
        // The 176x166 GUI is centred on a 427x240 screen: (427 - 176) / 2 rounds down to 125 and
        // (240 - 166) / 2 = 37. The draw order is dimming fill, texture, bar background, progress,
        // then both titles.
        assertEquals(Arrays.asList("fill 0,0 427,240 c0101010", "bind itemcore:textures/gui/core_processor_gui.png",
                "blit 125,37 0,0 176x166", "fill 194,71 222,87 ffaaaaaa", "fill 194,71 201,87 ffff5555",
                "text 'Core Processor' 8,6", "text 'Inventory' 8,72"), mc.drawn);
        // Every matrix push made while rendering must have been popped again.
        assertEquals(0, ms.depth());
    }

    @Test
    void shiftClickMovesStacks() {
        // The player's inventory indexes 9 to 12 appear here as container slots 6 to 9.
        CoreProcessorContainer c = (CoreProcessorContainer) te.createMenu(1, player.field_71071_by, player);
        List<ItemStack> inv = Arrays.asList(new ItemStack(core(), 3), new ItemStack(ModItems.PROD_UPGRADE_2.get(), 2),
                new ItemStack(ModItems.VOID_UPGRADE.get()), new ItemStack(item("dirt"), 5));
        for (int i = 0; i < 4; i++) player.field_71071_by.func_70299_a(9 + i, inv.get(i));
        // Shift-clicking 3 cores moves only 1, because the core slot holds one item. The returned
        // stack shows the original count, and a second click returns empty since the slot is full.
        assertEquals("3 itemcore:iron_core", c.func_82846_b(player, 6).toString());
        assertEquals("1 itemcore:iron_core|2 itemcore:iron_core", te.func_70301_a(0) + "|" + inv.get(0));
        assertTrue(c.func_82846_b(player, 6).func_190926_b());
        // The production and void upgrades each move a single item into tile slots 3 and 5. Dirt
        // has no slot that accepts it and stays put.
        c.func_82846_b(player, 7);
        c.func_82846_b(player, 8);
        assertTrue(c.func_82846_b(player, 9).func_190926_b());
        assertEquals("1 itemcore:production_upgrade_2|1 itemcore:void_upgrade|1 itemcore:production_upgrade_2|0 minecraft:air|5 minecraft:dirt",
                te.func_70301_a(3) + "|" + te.func_70301_a(5) + "|" + inv.get(1) + "|" + c.func_75139_a(8).func_75211_c() + "|" + inv.get(3));
        te.func_70299_a(1, new ItemStack(item("iron_ingot"), 10));
        player.field_71071_by.func_70299_a(8, new ItemStack(item("iron_ingot"), 60));
        // The 10 output ingots first top up index 8 from 60 to 64, then the remaining 6 go into
        // index 7, which empties the output slot.
        c.func_82846_b(player, 1);
        assertEquals("64|6|true", player.field_71071_by.func_70301_a(8).func_190916_E() + "|"
                + player.field_71071_by.func_70301_a(7).func_190916_E() + "|" + te.func_70301_a(1).func_190926_b());
        // The void upgrade goes back to index 11, which became empty when it was moved out.
        c.func_82846_b(player, 5);
        assertEquals("true|1 itemcore:void_upgrade", te.func_70301_a(5).func_190926_b() + "|" + player.field_71071_by.func_70301_a(11));
    }

    @Test
    void slotFiltersLimitsProgressAndReach() {
        CoreProcessorContainer c = (CoreProcessorContainer) te.createMenu(1, player.field_71071_by, player);
        List<Item> items = Arrays.asList(core(), ModItems.SPEED_UPGRADE_1.get(), ModItems.SPEED_UPGRADE_4.get(),
                ModItems.PROD_UPGRADE_1.get(), ModItems.OUT_UPGRADE_3.get(), ModItems.VOID_UPGRADE.get(), item("iron_ingot"));
        StringBuilder valid = new StringBuilder();
        for (int s = 0; s < 6; s++) {
            valid.append(c.func_75139_a(s).func_178170_b(new ItemStack(item("iron_ingot")))).append(':');
            for (Item it : items) valid.append(c.func_75139_a(s).func_75214_a(new ItemStack(it)) ? 1 : 0);
            valid.append(' ');
        }
        // Each group gives the slot's limit for an iron ingot, then which of the seven listed
        // items it accepts. Slot 0 takes only the core, and slot 1 takes nothing but holds up to
        // 64. Slot 2 takes both speed upgrades, and slots 3, 4 and 5 take the production, output
        // and void upgrades; every slot except 1 holds 1.
        assertEquals("1:1000000 64:0000000 1:0110000 1:0001000 1:0000100 1:0000010 ", valid.toString());
        te.func_70299_a(0, new ItemStack(core()));
        assertEquals("1 itemcore:iron_core", c.func_75139_a(0).func_75209_a(1).toString());
        assertTrue(te.func_70301_a(0).func_190926_b());
        // Before any progress data is set, the scaled value is the full 24. With data 30 of 120 it
        // is a quarter, rounded down: 24 gives 6 and 31 gives 7.
        assertEquals(24, c.getProgressScaled(24));
        te.getContainerData().func_221477_a(0, 30);
        te.getContainerData().func_221477_a(1, 120);
        assertEquals(6, c.getProgressScaled(24));
        assertEquals(7, c.getProgressScaled(31));
        // At 2 blocks the player is in reach and at x 9 it is not. Removing the block fails the
        // check even up close.
        assertTrue(c.func_75145_c(player));
        player.setPosition(9, 64, 0);
        assertFalse(c.func_75145_c(player));
        player.setPosition(2, 64, 0);
        world.removeBlock(POS);
        assertFalse(c.func_75145_c(player));
    }

    @Test
    void rendererSpinsTheHeldCore() {
        assertEquals("cutout", String.valueOf(RenderTypeLookup.LAYERS.get(block())));
        TileEntityRenderer<CoreProcessorTileEntity> r = ClientRegistry.createRenderer(ModTileEntities.CORE_PROCESSOR_TILE.get());
        World client = new World(true);
        client.setBlockState(POS, block().getDefaultState());
        CoreProcessorTileEntity cte = (CoreProcessorTileEntity) client.func_175625_s(POS);
        // Ten client ticks pass, and nothing is drawn while slot 0 is empty.
        for (int i = 0; i < 10; i++) client.tick();
        MatrixStack ms = new MatrixStack();
        mc.drawn.clear();
        r.func_225616_a_(cte, 0.5f, ms, null, 0, 0);
        assertTrue(mc.drawn.isEmpty());
        cte.func_70299_a(0, new ItemStack(core()));
        r.func_225616_a_(cte, 0.5f, ms, null, 0, 0);
        // The core is drawn at 0.5,0.3,0.5 and scaled by 2. The 42-degree turn about the vertical
        // axis fits 4 degrees per tick: (10 + 0.5) * 4 = 42.
        assertEquals(Arrays.asList("item 1 itemcore:iron_core GROUND light 15728880 [translate 0.5,0.3,0.5, "
                + "rotate 42.0 deg about (0.0,1.0,0.0), scale 2.0,2.0,2.0]"), mc.drawn);
        assertEquals(0, ms.depth());
    }
}
