/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    /** Returns what the slot did not take. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
