/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    /** What the entity showed: "swing MAIN_HAND", "break OFF_HAND". */
    public final List<String> animations = new ArrayList<>();

    public LivingEntity(World world) { super(world); }

    public abstract ItemStack func_184586_b(Hand hand);

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    public void func_184609_a(Hand hand) { animations.add("swing " + hand); }

    public void func_213334_d(Hand hand) { animations.add("break " + hand); }
}
