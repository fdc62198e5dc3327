/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    /**
     * An unknown block id gives null here, unlike Forge, whose block registry defaults to air.
     */
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>("blocks", () -> null);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>("items", () -> Items.field_190931_a);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new Registry<>("tile entity types", () -> null);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new Registry<>("containers", () -> null);
    public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new Registry<>("recipe serializers", () -> null);

    /** Entries by id in registration order; an unknown id gives the registry's default (air for items). */
    public static class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final String name;
        private final Supplier<V> fallback;
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        Registry(String name, Supplier<V> fallback) {
            this.name = name;
            this.fallback = fallback;
        }

        @Override public V getValue(ResourceLocation key) { return entries.containsKey(key) ? entries.get(key) : fallback.get(); }

        @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

        @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }

        @Override public void register(V value) {
            if (entries.putIfAbsent(value.getRegistryName(), value) != null) throw new IllegalStateException("Duplicate " + name + " id " + value.getRegistryName());
        }

        @Override public String toString() { return name; }
    }
}
