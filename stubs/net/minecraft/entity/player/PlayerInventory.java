/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/** 36 main slots (0 to 8 the hotbar) and the off hand at index 36. */
public class PlayerInventory implements IInventory {
    /**
     * Minecraft puts four armor slots at 36 to 39 and the off hand at 40; this stub has no armor,
     * 37 slots in all.
     */
    public static final int OFF_HAND = 36;
    public final PlayerEntity field_70458_d;
    private final ItemStack[] stacks = new ItemStack[37];
    public int currentItem;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
        func_174888_l();
    }

    public int func_70447_i() {
        for (int i = 0; i < OFF_HAND; i++) {
            if (stacks[i].func_190926_b()) return i;
        }
        return -1;
    }

    /** Tops up matching stacks, then fills empty main slots; the stack shrinks by what was stored. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike Minecraft, an empty stack returns true here, and the held slot and off hand get
        // no priority when topping up.
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < OFF_HAND && !stack.func_190926_b(); i++) {
                ItemStack slot = stacks[i];
                if (pass == 0 && ItemStack.func_179545_c(slot, stack)) {
                    int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    if (moved > 0) {
                        slot.func_190917_f(moved);
                        stack.func_190918_g(moved);
                    }
                } else if (pass == 1 && slot.func_190926_b()) {
                    stacks[i] = stack.func_77979_a(stack.func_77976_d());
                }
            }
        }
        return stack.func_190926_b();
    }

    public ITextComponent func_145748_c_() { return new StringTextComponent("Inventory"); }

    @Override public int func_70302_i_() { return stacks.length; }

    @Override public boolean func_191420_l() {
        for (ItemStack s : stacks) {
            if (!s.func_190926_b()) return false;
        }
        return true;
    }

    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < stacks.length ? stacks[index] : ItemStack.field_190927_a; }

    @Override public ItemStack func_70298_a(int index, int count) {
        ItemStack part = stacks[index].func_77979_a(count);
        if (stacks[index].func_190926_b()) stacks[index] = ItemStack.field_190927_a;
        return part;
    }

    @Override public ItemStack func_70304_b(int index) {
        ItemStack old = stacks[index];
        stacks[index] = ItemStack.field_190927_a;
        return old;
    }

    @Override public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }

    /**
     * Empty here; Minecraft counts changes.
     */
    @Override public void func_70296_d() {
    }

    /**
     * Always true; Minecraft also requires a living player within 8 blocks.
     */
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override public void func_174888_l() { java.util.Arrays.fill(stacks, ItemStack.field_190927_a); }
}
