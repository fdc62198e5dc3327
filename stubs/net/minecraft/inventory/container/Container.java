/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;

/**
 * Stub container: it keeps no copy of slot stacks for change detection and sends no updates to
 * listeners.
 */
public abstract class Container {
    private final ContainerType<?> type;
    public final int windowId;
    public final List<Slot> inventorySlots = new ArrayList<>();

    protected Container(ContainerType<?> type, int windowId) {
        this.type = type;
        this.windowId = windowId;
    }

    public ContainerType<?> getType() { return type; }

    /**
     * Unlike Minecraft, the slot's number is not set to its list index.
     */
    protected Slot func_75146_a(Slot slot) {
        inventorySlots.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) { return inventorySlots.get(index); }

    /** The stand-in's client container reads the same tile entity, so tracked values need no syncing. */
    protected void func_216961_a(IIntArray array) {
    }

    /**
     * Minecraft's default returns the slot's own stack; this stub always returns the empty stack.
     */
    public ItemStack func_82846_b(PlayerEntity player, int index) { return ItemStack.field_190927_a; }

    public abstract boolean func_75145_c(PlayerEntity player);

    protected static boolean func_216963_a(IWorldPosCallable callable, PlayerEntity player, Block block) {
        return callable.apply((world, pos) -> world.getBlockState(pos) != null && world.getBlockState(pos).getBlock() == block
                && player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64.0, true);
    }

    /** Tops up matching stacks in [start, end), then fills the first empty slot that accepts the rest; true when anything moved. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
            Slot slot = inventorySlots.get(reverse ? end - 1 - n : start + n);
            ItemStack present = slot.func_75211_c();
            if (ItemStack.func_179545_c(present, stack)) {
                int room = Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - present.func_190916_E();
                if (room > 0) {
                    int amount = Math.min(room, stack.func_190916_E());
                    present.func_190917_f(amount);
                    stack.func_190918_g(amount);
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
            Slot slot = inventorySlots.get(reverse ? end - 1 - n : start + n);
            if (!slot.func_75216_d() && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(Math.min(slot.func_178170_b(stack), stack.func_190916_E())));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
