/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public abstract ItemStack func_78016_d();

    public String getTranslationKey() { return "itemGroup." + label; }
}
