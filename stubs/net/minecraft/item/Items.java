/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.item;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Air, plus a fixed list of plain vanilla items that the launcher registers before the mod's. */
public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("air"));

    public static final List<String> VANILLA = Arrays.asList("iron_ingot", "gold_ingot", "diamond", "emerald",
            "coal", "redstone", "lapis_lazuli", "quartz", "netherite_scrap", "stone", "dirt", "sand");

    public static void registerVanilla() {
        ForgeRegistries.ITEMS.register(field_190931_a);
        for (String name : VANILLA) {
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name)));
        }
    }
}
