/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Stub player whose off-hand stack sits at index 36 of its single inventory array rather than a
 * separate list.
 */
public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    private final CooldownTracker cooldowns = new CooldownTracker();
    /** Messages received, in order. */
    public final List<ITextComponent> messages = new ArrayList<>();

    public PlayerEntity(World world) {
        super(world);
        world.addPlayer(this);
    }

    @Override public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70301_a(field_71071_by.currentItem) : field_71071_by.func_70301_a(PlayerInventory.OFF_HAND);
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        field_71071_by.func_70299_a(hand == Hand.MAIN_HAND ? field_71071_by.currentItem : PlayerInventory.OFF_HAND, stack);
    }

    public CooldownTracker func_184811_cZ() { return cooldowns; }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

    @Override public void func_145747_a(ITextComponent message, UUID sender) { messages.add(message); }
}
