/*
 * Represents one extractor recipe: a single input stack expected in slot 0, an output stack, and a
 * luck value carried along with them. Recipes come from CoreExtractorRecipeLoader, from JSON
 * through the nested Serializer, or from the network, and ModRecipeRegistry supplies the
 * serializer and type token returned here.
 */
package fr.renvano.itemcore.recipe.coreextractor;

import com.google.gson.JsonObject;

import fr.renvano.itemcore.recipe.ModRecipeRegistry;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class CoreExtractorRecipe implements ICoreExtractorRecipe {

    /**
     * Hides the identical ICoreExtractorRecipe.TYPE_ID; ModRecipeRegistry registers the extractor
     * recipe type under this value.
     */
    public static final ResourceLocation TYPE_ID = new ResourceLocation("itemcore", "core_extractor");

    private final ResourceLocation id;
    private final ItemStack input;
    private final ItemStack output;
    /**
     * Stored and serialized but not used by matching or assembly; the loader fills it from
     * CoreEntry.getLuck().
     */
    private final int luck;

    public CoreExtractorRecipe(ResourceLocation id, ItemStack input, ItemStack output, int luck) {
        this.id     = id;
        this.input  = input;
        this.output = output;
        this.luck   = luck;
    }

    public int getLuck() {
        return luck;
    }

    @Override
    public boolean func_77569_a(IInventory inv, World level) {
        // Only slot 0 counts, and the emptiness test runs first, so an empty slot fails even if
        // input is empty too.
        ItemStack in = inv.func_70301_a(0);
        return !in.func_190926_b() && ItemStack.func_179545_c(in, input);
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        // Hands out a copy so the result and the stored output stay separate; a loader entry with
        // no item yields an empty output.
        return output.func_77946_l();
    }

    @Override public ItemStack func_77571_b()                  { return output.func_77946_l(); }
    @Override public ResourceLocation func_199560_c()          { return id; }
    @Override public IRecipeSerializer<?> func_199559_b() {
        return ModRecipeRegistry.CORE_EXTRACTOR_SERIALIZER.get();
    }
    /**
     * Returns the static token directly instead of using the interface default, which looks
     * TYPE_ID up in the registry and throws if it is missing.
     */
    @Override
    public IRecipeType<?> func_222127_g() {
        return ModRecipeRegistry.CORE_EXTRACTOR_RECIPE_TYPE;
    }

    /** @return l’ItemStack d’entrée attendu (ressource) */
    public ItemStack getInput() {
        return input;
    }

    /** @return l’ItemStack de sortie (core extrait) */
    public ItemStack getOutput() {
        return output;
    }

    public static class Serializer
            extends ForgeRegistryEntry<IRecipeSerializer<?>>
            implements IRecipeSerializer<CoreExtractorRecipe> {
        @Override
        public CoreExtractorRecipe func_199425_a_(ResourceLocation id, JsonObject json) {
            // Input and output are item ids given as strings, such as "minecraft:iron_ingot", and
            // each becomes a one-item stack; a missing "luck" defaults to 1.
            Item inItem  = ForgeRegistries.ITEMS.getValue(new ResourceLocation(JSONUtils.func_151200_h(json, "input")));
            Item outItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(JSONUtils.func_151200_h(json, "output")));

            // Champ "luck", 1 par défaut
            int luck = JSONUtils.func_151208_a(json, "luck", 1);
            return new CoreExtractorRecipe(
                    id,
                    new ItemStack(inItem),
                    new ItemStack(outItem),
                    luck
            );
        }

        @Nullable
        @Override
        public CoreExtractorRecipe func_199426_a_(ResourceLocation id, PacketBuffer buf) {
            // Reads input, output, then luck, the same order func_199427_a_ writes them; changing
            // one side alone misaligns the buffer.
            ItemStack in  = buf.func_150791_c();
            ItemStack out = buf.func_150791_c();
            int luck = buf.readInt();
            return new CoreExtractorRecipe(id, in, out, luck);
        }

        @Override
        public void func_199427_a_(PacketBuffer buf, CoreExtractorRecipe r) {
            buf.writeItemStack(r.getInput(), false);
            buf.writeItemStack(r.getOutput(), false);
            buf.writeInt(r.getLuck());
        }
    }
}
