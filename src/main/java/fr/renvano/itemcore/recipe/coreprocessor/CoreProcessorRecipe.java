/*
 * A processing recipe that matches when slot 0 of an inventory holds an ItemCoreItem whose
 * CoreEntry id equals the recipe's coreType string. It yields a fixed output that does not depend
 * on the input. The nested Serializer builds recipes in two ways: from JSON, where the core stack
 * is looked up in CoreRegistry, and from network buffers, where fields are read in the same order
 * the write method emits them. The static dynamic factory builds recipes in code under an
 * itemcore:dynamic/ id.
 */
package fr.renvano.itemcore.recipe.coreprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fr.renvano.itemcore.item.core.CoreEntry;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.item.core.ItemCoreItem;
import fr.renvano.itemcore.recipe.ModRecipeRegistry;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class CoreProcessorRecipe implements ICoreRecipe {
    /**
     * Holds the same value as ICoreRecipe.TYPE_ID, but func_222127_g below returns
     * ModRecipeRegistry's type instead of using the interface's registry lookup.
     */
    public static final ResourceLocation TYPE_ID = new ResourceLocation("itemcore", "core_processor");

    private final ResourceLocation id;
    /**
     * This is the only test applied to the input in func_77569_a; coreItem plays no part in
     * matching.
     */
    private final String coreType;
    private final int processTime;
    private final ItemStack coreItem;
    private final ItemStack output;

    public CoreProcessorRecipe(ResourceLocation id, String coreType, int processTime, ItemStack coreItem, ItemStack output) {
        this.id = id;
        this.coreType = coreType;
        this.processTime = processTime;
        // A null stack becomes ItemStack.field_190927_a, so the getters and the serializer's write
        // method never receive null.
        this.coreItem = coreItem != null ? coreItem.func_77946_l() : ItemStack.field_190927_a;
        this.output = output != null ? output.func_77946_l() : ItemStack.field_190927_a;
    }

    /**
     * The name serves as both the id path and the core type, so name "fire" gives id
     * itemcore:dynamic/fire and coreType "fire". Note that processTime comes last here but third
     * in the constructor.
     */
    public static CoreProcessorRecipe dynamic(String name, ItemStack coreItem, ItemStack output, int processTime) {
        return new CoreProcessorRecipe(
            new ResourceLocation("itemcore", "dynamic/" + name),
            name,
            processTime,
            coreItem,
            output
        );
    }

    public ItemStack getCoreTypeItem() {
        return coreItem.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return output.func_77946_l();
    }

    public int getProcessTime() {
        return processTime;
    }

    public String getCoreType() {
        return coreType;
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return func_77571_b();
    }

    @Override
    public ResourceLocation func_199560_c() {
        return id;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return ModRecipeRegistry.CORE_PROCESSOR_SERIALIZER.get();
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return ModRecipeRegistry.CORE_PROCESSOR_RECIPE_TYPE;
    }

    @Override
    public boolean func_77569_a(IInventory inv, World world) {
        // Only slot 0 is inspected; other slots never affect the match.
        ItemStack input = inv.func_70301_a(0);
        
        if (input.func_190926_b()) {
            return false;
        }

        if (!(input.func_77973_b() instanceof ItemCoreItem)) {
            return false;
        }

        ItemCoreItem coreItem = (ItemCoreItem) input.func_77973_b();
        CoreEntry entry = coreItem.getCoreEntry();
        
        // A core item with no CoreEntry never matches, even if coreType is set.
        return entry != null && entry.id.equals(coreType);
    }

    // Serializer class
    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<CoreProcessorRecipe> {
        @Override
        public CoreProcessorRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            // process_time falls back to 200 and a result's count to 1, while "core" and "results"
            // are read without defaults.
            String coreType = JSONUtils.func_151200_h(json, "core");
            int processTime = JSONUtils.func_151208_a(json, "process_time", 200);
            
            JsonArray results = JSONUtils.func_151214_t(json, "results");
            // An empty results array is rejected. Entries after the first are never read.
            if (results.size() == 0) {
                throw new IllegalArgumentException("CoreProcessorRecipe requires at least one result!");
            }
            
            JsonObject result = results.get(0).getAsJsonObject();
            // The output item is resolved by its "item" id through ForgeRegistries.ITEMS.
            ItemStack output = new ItemStack(
                ForgeRegistries.ITEMS.getValue(
                    new ResourceLocation(JSONUtils.func_151200_h(result, "item"))
                ),
                JSONUtils.func_151208_a(result, "count", 1)
            );

            // Look up the core item by coreType from the registry
            CoreEntry coreEntry = CoreRegistry.getCore(coreType);
            // If the registry has no entry, or the entry has no item, the recipe is still built
            // with an empty core stack. It still matches by coreType, because matching never reads
            // coreItem.
            ItemStack coreStack = ItemStack.field_190927_a;
            if (coreEntry != null && coreEntry.item != null && coreEntry.item.get() != null) {
                coreStack = new ItemStack(coreEntry.item.get());
            }
            return new CoreProcessorRecipe(id, coreType, processTime, coreStack, output);
        }

        @Nullable
        @Override
        public CoreProcessorRecipe func_199426_a_(ResourceLocation id, PacketBuffer buf) {
            // The read order must mirror func_199427_a_: the coreType string (read with a 32767
            // length limit), the int process time, the core stack, then the output stack.
            String coreType = buf.func_150789_c(32767);
            int processTime = buf.readInt();
            ItemStack coreStack = buf.func_150791_c();
            ItemStack output = buf.func_150791_c();
            
            return new CoreProcessorRecipe(id, coreType, processTime, coreStack, output);
        }

        @Override
        public void func_199427_a_(PacketBuffer buf, CoreProcessorRecipe recipe) {
            // Written in the order func_199426_a_ reads back; changing one side without the other
            // would misread every following field.
            buf.func_180714_a(recipe.coreType);
            buf.writeInt(recipe.processTime);
            buf.writeItemStack(recipe.coreItem, false);
            buf.writeItemStack(recipe.output, false);
        }
    }
}
