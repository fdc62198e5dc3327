/*
 * Client-only mod-bus subscriber that, during client setup, links the core processor container
 * type to a factory building CoreProcessorScreen, so opening that menu on the client shows this
 * screen. The model-bake handler and the second client-setup handler are empty.
 */
package fr.renvano.itemcore;

import fr.renvano.itemcore.container.ModContainers;
import fr.renvano.itemcore.screen.CoreProcessorScreen;

import net.minecraft.client.gui.ScreenManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ItemCore.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void init(final FMLClientSetupEvent event) {
        // Each new container of this type gets a fresh screen built from the same container,
        // player inventory and title.
        ScreenManager.func_216911_a(ModContainers.CORE_PROCESSOR_CONTAINER.get(), (container, playerInventory, title) -> {
            return new CoreProcessorScreen(container, playerInventory, title);
        });
    }

    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
    }
}
