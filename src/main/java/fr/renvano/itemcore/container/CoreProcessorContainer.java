/*
 * Menu for the core processor: six tile-entity slots (core input, output and four upgrade slots,
 * each given its own allowed items) followed by the player's 27 main inventory and 9 hotbar slots.
 * Progress numbers come from the tile entity's int array, which getProgressScaled turns into a
 * drawable length. Shift-click moves stacks from machine slots to the player range and from the
 * player range into the first machine slot that accepts them. The menu stays valid only while the
 * check against the tile's world, position and the core processor block passes.
 */
package fr.renvano.itemcore.container;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;
import fr.renvano.itemcore.utils.ui.SlotInput;
import fr.renvano.itemcore.utils.ui.SlotOutput;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;

public class CoreProcessorContainer extends Container {

    private final CoreProcessorTileEntity tileEntity;

    // Index des slots
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    public static final int SPEED_UPGRADE_SLOT = 2;
    public static final int PROD_UPGRADE_SLOT = 3;
    public static final int OUT_UPGRADE_SLOT = 4;
    public static final int VOID_UPGRADE_SLOT = 5;
    public static final int PLAYER_INV_START = 6;
    /**
     * END values are inclusive: main inventory is 6..32 (6 + 26) and the hotbar 33..41, matching
     * the order in which the constructor adds slots, so merge calls pass HOTBAR_END + 1 as the
     * exclusive bound.
     */
    public static final int PLAYER_INV_END = PLAYER_INV_START + 26;
    public static final int HOTBAR_START = PLAYER_INV_END + 1;
    public static final int HOTBAR_END = HOTBAR_START + 8;

    /**
     * Tile entity int array passed to the base container in the constructor; index 0 holds
     * progress and index 1 its maximum, as read by getProgressScaled.
     */
    private final IIntArray data;

    public CoreProcessorContainer(int windowId, PlayerInventory playerInv, CoreProcessorTileEntity tile) {
        super(ModContainers.CORE_PROCESSOR_CONTAINER.get(), windowId);
        this.tileEntity = tile;
        this.data = tile.getContainerData();
        this.func_216961_a(data);

        // Prépare les filtres pour les slots
        List<Item> allowedInputs = CoreRegistry.getAllCoreItems().stream()
                .map(itemCore -> (Item) itemCore)
                .collect(Collectors.toList());

        // Each upgrade slot gets only its own four tiers and the void slot only VOID_UPGRADE,
        // while the input slot takes any registered core item.
        List<Item> allowedSpeedUpgrades = Arrays.asList(
                ModItems.SPEED_UPGRADE_1.get(),
                ModItems.SPEED_UPGRADE_2.get(),
                ModItems.SPEED_UPGRADE_3.get(),
                ModItems.SPEED_UPGRADE_4.get()
        );

        List<Item> allowedProdUpgrades = Arrays.asList(
                ModItems.PROD_UPGRADE_1.get(),
                ModItems.PROD_UPGRADE_2.get(),
                ModItems.PROD_UPGRADE_3.get(),
                ModItems.PROD_UPGRADE_4.get()
        );

        List<Item> allowedOutputUpgrades = Arrays.asList(
                ModItems.OUT_UPGRADE_1.get(),
                ModItems.OUT_UPGRADE_2.get(),
                ModItems.OUT_UPGRADE_3.get(),
                ModItems.OUT_UPGRADE_4.get()
        );

        List<Item> allowedVoidUpgrades = Collections.singletonList(ModItems.VOID_UPGRADE.get());

        // Slots TE
        this.func_75146_a(new SlotInput(tile, INPUT_SLOT, 43, 35, 1, allowedInputs));
        // Slots are added in index order so each menu index equals the tile inventory index 0 to
        // 5; reordering these calls would break the constants and the shift-click ranges.
        this.func_75146_a(new SlotOutput(tile, OUTPUT_SLOT, 115, 35, 64));
        this.func_75146_a(new SlotInput(tile, SPEED_UPGRADE_SLOT, 151, 8, 1, allowedSpeedUpgrades));
        this.func_75146_a(new SlotInput(tile, PROD_UPGRADE_SLOT, 151, 26, 1, allowedProdUpgrades));
        this.func_75146_a(new SlotInput(tile, OUT_UPGRADE_SLOT, 151, 44, 1, allowedOutputUpgrades));
        this.func_75146_a(new SlotInput(tile, VOID_UPGRADE_SLOT, 151, 62, 1, allowedVoidUpgrades));

        // Inventaire joueur
        layoutPlayerInventorySlots(playerInv, 8, 84);
        layoutPlayerHotbarSlots(playerInv, 8, 142);
    }

    /**
     * Main inventory uses player inventory indices 9 to 35, laid out 9 wide and 3 high on an
     * 18-pixel grid; for example index 20 is row 1, col 2, at (leftCol + 36, topRow + 18) = (44,
     * 102).
     */
    private void layoutPlayerInventorySlots(PlayerInventory inv, int leftCol, int topRow) {
        int index = 9;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.func_75146_a(new Slot(inv, index++, leftCol + col * 18, topRow + row * 18));
            }
        }
    }

    /**
     * Hotbar uses player inventory indices 0 to 8 in one row.
     */
    private void layoutPlayerHotbarSlots(PlayerInventory inv, int leftCol, int topRow) {
        for (int col = 0; col < 9; col++) {
            this.func_75146_a(new Slot(inv, col, leftCol + col * 18, topRow));
        }
    }

    /**
     * Returns a copy of the stack as it was before the move, or empty when the slot is empty or
     * nothing could be merged.
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        ItemStack empty = ItemStack.field_190927_a;
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d()) return empty;

        ItemStack original = slot.func_75211_c();
        ItemStack copy = original.func_77946_l();

        // de la sortie vers l'inventaire joueur
        if (index == OUTPUT_SLOT) {
            // Output goes into the player slots from the last one backward, so the hotbar fills
            // before the main inventory.
            if (!this.func_75135_a(original, PLAYER_INV_START, HOTBAR_END + 1, true)) return empty;
            slot.func_75220_a(original, copy);
        }
        // des autres slots du TE vers l'inventaire joueur
        else if (index == INPUT_SLOT || index == SPEED_UPGRADE_SLOT || index == PROD_UPGRADE_SLOT
                || index == OUT_UPGRADE_SLOT || index == VOID_UPGRADE_SLOT) {
            if (!this.func_75135_a(original, PLAYER_INV_START, HOTBAR_END + 1, false)) return empty;
        }
        // du joueur vers le TE
        else {
            // A player stack tries each machine slot in turn and stops at the first that takes
            // anything; each range is one slot, and a stack no slot accepts returns empty and
            // stays put.
            if (!this.func_75135_a(original, INPUT_SLOT, INPUT_SLOT + 1, false)
                    && !this.func_75135_a(original, SPEED_UPGRADE_SLOT, SPEED_UPGRADE_SLOT + 1, false)
                    && !this.func_75135_a(original, PROD_UPGRADE_SLOT, PROD_UPGRADE_SLOT + 1, false)
                    && !this.func_75135_a(original, OUT_UPGRADE_SLOT, OUT_UPGRADE_SLOT + 1, false)
                    && !this.func_75135_a(original, VOID_UPGRADE_SLOT, VOID_UPGRADE_SLOT + 1, false)) {
                return empty;
            }
        }

        // The merges shrink original in place, so an emptied slot is reset to the empty stack.
        if (original.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }

        slot.func_190901_a(player, original);
        return copy;
    }

    /**
     * Scales progress to a bar length: progress 30 of max 120 with scale 24 gives 30 * 24 / 120 =
     * 6, truncated by integer division; a max of 0 returns the full scale instead of dividing by
     * zero.
     */
    public int getProgressScaled(int scale) {
        int progress = data.func_221476_a(0);
        int maxProgress = data.func_221476_a(1);
        if (maxProgress == 0) return scale;
        return progress * scale / maxProgress;
    }

    /**
     * requireNonNull throws if the tile entity has no world.
     */
    @Override
    public boolean func_75145_c(PlayerEntity playerEntity) {
        return func_216963_a(IWorldPosCallable.func_221488_a(
                Objects.requireNonNull(tileEntity.func_145831_w()),
                tileEntity.func_174877_v()), playerEntity, ModBlocks.CORE_PROCESSOR_BLOCK.get());
    }
}
