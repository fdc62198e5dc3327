/*
 * An item bound to one CoreEntry, which supplies its id and display name. Each instance adds a
 * single stack to its creative group, and a static helper reads the core id from any stack.
 */
package fr.renvano.itemcore.item.core;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemCoreItem extends Item {

    private final CoreEntry entry;

    public ItemCoreItem(Properties props, CoreEntry entry) {
        super(props);
        this.entry = entry;
    }

    public CoreEntry getCoreEntry() {
        return entry;
    }
    /**
     * Returns the cleaned core id, such as "iron_core", for a core stack. It returns "unknown" in
     * every other case, including null input, non-core items and a core with no entry.
     */
    public static String getType(ItemStack stack){
        if (stack == null || stack.func_190926_b()) return "unknown";
        if (stack.func_77973_b() instanceof ItemCoreItem) {
            ItemCoreItem item = (ItemCoreItem) stack.func_77973_b();
            CoreEntry entry = item.getCoreEntry();
            return entry != null ? entry.id : "unknown";
        }
        return "unknown";
    }

    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (!func_194125_a(group)) return;
        // Adds exactly one plain stack with no extra data.
        items.add(new ItemStack(this));
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        CoreEntry entry = getCoreEntry();
        if (entry == null) {
            return new StringTextComponent("Mineral Core");
        }

        // The name comes straight from the JSON name, not a translation key. " Core" is appended
        // unless the name already ends in "core" in any case, so "Iron" shows "Iron Core" and
        // "Gold core" stays as it is.
        String name = entry.rawName.trim();
        if (!name.toLowerCase().endsWith("core")) {
            name = name + " Core";
        }
        return new StringTextComponent(name);
    }
}
