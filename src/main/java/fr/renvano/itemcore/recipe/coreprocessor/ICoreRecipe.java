/*
 * A base interface for recipes over IInventory. It resolves its recipe type by looking up
 * itemcore:core_processor in Registry.field_218367_H and throws IllegalStateException if that
 * entry is absent. It answers true to func_194133_a for any width and height, and true to
 * func_192399_d.
 */
package fr.renvano.itemcore.recipe.coreprocessor;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/**
 * Custom recipe interface for CORE items
 */
public interface ICoreRecipe extends IRecipe<IInventory> {
    ResourceLocation TYPE_ID = new ResourceLocation("itemcore", "core_processor");
    
    @Override
    default IRecipeType<?> func_222127_g() {
        // CoreProcessorRecipe overrides this default with ModRecipeRegistry's type, so this lookup
        // does not run for that class.
        return Registry.field_218367_H.func_241873_b(TYPE_ID)
            .orElseThrow(() -> new IllegalStateException("Core Processor type not registered"));
    }
    
    @Override
    default boolean func_194133_a(int width, int height) {
        return true;
    }

    @Override
    default boolean func_192399_d() { // isSpecial
        return true;
    }
}
