/*
 * Defines a slot that accepts only a fixed set of items and caps how much it holds, and takes
 * items straight from the backing inventory.
 */
package fr.renvano.itemcore.utils.ui;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotInput extends Slot {
    private final int maxStackSize;
    private final Set<Item> allowedItems;

    public SlotInput(IInventory inventory, int index, int x, int y, int maxStackSize, List<Item> allowedItems) {
        super(inventory, index, x, y);
        this.maxStackSize = maxStackSize;
        // Copying into a HashSet means later changes to the caller's list have no effect, and
        // lookups are by hash.
        this.allowedItems = new HashSet<>(allowedItems);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        // Takes the lower of the slot limit and the stack's own value; for example, a limit of 16
        // and a stack reporting 64 give 16.
        return Math.min(maxStackSize, stack.func_77976_d());
    }

    @Override
    public int func_75219_a() {
        return maxStackSize;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Only the stack's item is checked, so count plays no part.
        return allowedItems.contains(stack.func_77973_b());
    }

    @Override
    public boolean func_82869_a(PlayerEntity player) {
        // Returns true for every player.
        return true;
    }

    // Splits the requested amount off the backing inventory stack, clearing the slot once it is empty.
    public ItemStack func_75209_a(int amount) {
        ItemStack stack = this.field_75224_c.func_70301_a(this.getSlotIndex());
        // An empty slot returns the shared empty stack without calling func_70296_d.
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        ItemStack result = stack.func_77979_a(amount);
        // The check after the split works because func_77979_a changes the stored stack; if
        // nothing remains, the slot entry is reset.
        if (stack.func_190926_b()) {
            this.field_75224_c.func_70299_a(this.getSlotIndex(), ItemStack.field_190927_a);
        }
        this.field_75224_c.func_70296_d();
        return result;
    }
}
