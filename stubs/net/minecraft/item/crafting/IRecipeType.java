/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.item.crafting;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public interface IRecipeType<T extends IRecipe<?>> {
    static <T extends IRecipe<?>> IRecipeType<T> func_222147_a(String id) {
        return Registry.func_218322_a(Registry.field_218367_H, new ResourceLocation(id), new IRecipeType<T>() {
            @Override public String toString() { return id; }
        });
    }
}
