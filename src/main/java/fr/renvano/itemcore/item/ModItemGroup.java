/*
 * Holds one shared ItemGroup, ItemCoreModTab; its override builds a fresh core extractor stack,
 * which needs that item already registered.
 */
package fr.renvano.itemcore.item;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModItemGroup {

    public static final ItemGroup ITEM_CORE_GROUP = new ItemGroup("ItemCoreModTab") {

        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.CORE_EXTRACTOR.get());
        }
    };
}
