/*
 * On the client mod bus, points every registered core's inventory model at the shared base_core
 * baked model. It then registers one color handler that tints that model's layers from each core's
 * overlay colors. Both steps read CoreRegistry, so entries and their item handles must exist
 * before these events fire.
 */
package fr.renvano.itemcore.item.core;

import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "itemcore", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ItemCoreClient {

    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {

        // Every core id is mapped to this same model object, so cores share one shape and differ
        // only by tint.
        IBakedModel bakedBase = event.getModelRegistry()
                .get(new ModelResourceLocation("itemcore:base_core", "inventory"));

        for (CoreEntry core : CoreRegistry.getAllCores()) {
            // Entries without an item handle get no model override.
            if (core == null || core.id == null || core.item == null) continue;

            ModelResourceLocation loc =
                    new ModelResourceLocation("itemcore:" + core.id, "inventory");

            event.getModelRegistry().put(loc, bakedBase);
        }
    }
    @SubscribeEvent
    public static void registerItemColors(ColorHandlerEvent.Item event) {

        ItemColors colors = event.getItemColors();

        // Collects every core item so one handler is registered for all of them in a single call.
        // core.item.get() needs the items to be registered by the time this event fires.
        Item[] allCoreItems = CoreRegistry.getAllCores().stream()
                .filter(core -> core != null && core.item != null)
                .map(core -> core.item.get()) // ItemCoreItem
                .toArray(Item[]::new);

        colors.func_199877_a((stack, tintIndex) -> {

            if (!(stack.func_77973_b() instanceof ItemCoreItem)) {
                return 0x2DF705; // pas un core
            }

            CoreEntry core = ((ItemCoreItem) stack.func_77973_b()).getCoreEntry();
            if (core == null) {
                return 0xF7059A; // rouge erreur
            }

            // Layer 0 returns white so the base texture shows untinted. Layers 1 and 2 take the
            // entry's overlay colors, e.g. "0x33AAFF" tints layer 1 with 0x33AAFF, and any other
            // layer is white.
            switch (tintIndex) {
                case 0: return 0xFFFFFF; // base_core
                case 1: return core.getOverlay1Int();
                case 2: return core.getOverlay2Int();
                default: return 0xFFFFFF;
            }

        }, allCoreItems);
    }
}
