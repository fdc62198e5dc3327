/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stub stack holding item, count and damage only; it has no NBT tag, so copies and comparisons
 * ignore tags.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int n) { func_190920_e(count + n); }

    public void func_190918_g(int n) { func_190917_f(-n); }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public ItemStack func_77979_a(int n) {
        int taken = Math.min(n, count);
        ItemStack part = func_77946_l();
        part.func_190920_e(taken);
        func_190918_g(taken);
        return part;
    }

    public int func_77976_d() { return func_77973_b().getMaxStackSize(); }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b();
    }

    public int getDamage() { return damage; }

    /**
     * Unlike Minecraft, damage ignores Unbreaking, creative mode and the client side.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (func_190926_b() || func_77973_b().getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= func_77973_b().getMaxDamage()) {
            onBroken.accept(entity);
            func_190918_g(1);
            damage = 0;
        }
    }

    public ITextComponent func_200301_q() { return func_77973_b().func_200295_i(this); }

    /**
     * Count is written as an int and Damage as a top-level key, where Minecraft writes a byte
     * count and keeps Damage in the tag compound.
     */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.putString("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74768_a("Count", func_190916_E());
        nbt.func_74768_a("Damage", damage);
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        if (nbt.getString("id").isEmpty()) return field_190927_a;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id"))), nbt.func_74762_e("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        return stack.func_190926_b() ? field_190927_a : stack;
    }

    @Override public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
