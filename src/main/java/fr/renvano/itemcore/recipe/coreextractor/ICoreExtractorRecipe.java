/*
 * Gives extractor recipes a registry-based type lookup and two hooks that always answer true.
 */
package fr.renvano.itemcore.recipe.coreextractor;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public interface ICoreExtractorRecipe extends IRecipe<IInventory> {

    ResourceLocation TYPE_ID = new ResourceLocation("itemcore", "core_extractor");

    @Override
    default IRecipeType<?> func_222127_g() {
        // Throws IllegalStateException until ModRecipeRegistry.register has put TYPE_ID in the
        // registry.
        return Registry.field_218367_H
            .func_241873_b(TYPE_ID)
            .orElseThrow(() -> new IllegalStateException("Core Processor type not registered"));
    }

    @Override
    default boolean func_194133_a(int w, int h) {
        // Any grid width and height is accepted.
        return true;
    }

    @Override
    default boolean func_192399_d() {
        return true;
    }
}
