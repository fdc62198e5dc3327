/*
 * Defines a slot that rejects every insertion but allows any player to take from it, capped like
 * SlotInput.
 */
package fr.renvano.itemcore.utils.ui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotOutput extends Slot {
    private final int maxStackSize;

    public SlotOutput(IInventory inventory, int index, int x, int y, int maxStackSize) {
        super(inventory, index, x, y);
        this.maxStackSize = maxStackSize;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Rejects every stack, whatever its item or count.
        return false;
    }

    @Override
    public boolean func_82869_a(PlayerEntity player) {
        return true;
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        // Takes the lower of maxStackSize and the stack's own value; for example, 1 and 64 give 1.
        return Math.min(maxStackSize, stack.func_77976_d());
    }

    @Override
    public int func_75219_a() {
        return maxStackSize;
    }
}
