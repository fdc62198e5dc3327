/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class ItemColors {
    private final Map<net.minecraft.item.Item, IItemColor> handlers = new HashMap<>();

    public void func_199877_a(IItemColor handler, IItemProvider... items) {
        for (IItemProvider item : items) handlers.put(item.func_199767_j(), handler);
    }

    /** The colour of one tint layer; -1 (no tint) for an item without a handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? -1 : handler.getColor(stack, tintIndex);
    }
}
