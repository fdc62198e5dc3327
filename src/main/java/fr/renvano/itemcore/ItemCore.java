/*
 * Mod entry point: the constructor loads the core definitions, attaches the block, item, tile
 * entity, container and recipe registers to the mod event bus, and subscribes the lifecycle
 * handlers. Common setup then registers network packets and builds the dynamic recipes. Client
 * setup binds the core processor renderer and sets its block's render layer. Several handlers are
 * empty.
 */
package fr.renvano.itemcore;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.container.ModContainers;
import fr.renvano.itemcore.datagen.ModDataGenerators;
import fr.renvano.itemcore.item.ModItems;
import fr.renvano.itemcore.item.core.CoreRegistry;
import fr.renvano.itemcore.network.ModNetwork;
import fr.renvano.itemcore.recipe.ModRecipeRegistry;
import fr.renvano.itemcore.renderer.CoreProcessorTileEntityRenderer;
import fr.renvano.itemcore.tileentity.ModTileEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ItemCore.MODID)
public class ItemCore {
    public static final String MODID = "itemcore";
    public static final Logger LOGGER = LogManager.getLogger();

    public static final List<IRecipe<IInventory>> DYNAMIC_RECIPES = new ArrayList<>();

    public ItemCore() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // charger les cores avant l'enregistrement
        CoreRegistry.loadCores();

        // Enregistrement des registres via EventBus
        ModBlocks.BLOCKS.register(modEventBus);
        // Items and recipes go through wrapper methods, while blocks, tile entities and containers
        // attach their DeferredRegister directly; either way the entries are only created when
        // Forge fires the registry events.
        ModItems.register(modEventBus);
        ModTileEntities.TILE_ENTITIES.register(modEventBus);
        ModContainers.CONTAINERS.register(modEventBus);
        ModRecipeRegistry.register(modEventBus);

        // Listeners mod bus
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::enqueueIMC);
        modEventBus.addListener(this::processIMC);
        modEventBus.addListener(this::doClientStuff);
        // Both setup and onCommonSetup listen for FMLCommonSetupEvent; setup is empty, so the
        // packet and recipe work happens only in onCommonSetup.
        modEventBus.addListener(this::onCommonSetup);
        modEventBus.addListener(ModDataGenerators::gatherData);

        // Listeners forge bus
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Packets are registered before recipes are generated, and both run in common setup, after the
     * registry entries exist.
     */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        ModNetwork.registerPackets();

        // génération dynamique des recettes
        ModRecipeRegistry.loadDynamicRecipes();
    }

    public void setup(final FMLCommonSetupEvent event) {
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
        // The tile entity type is fetched with get(), which needs the tile-entity register to have
        // been populated by this point.
        ClientRegistry.bindTileEntityRenderer(
                ModTileEntities.CORE_PROCESSOR_TILE.get(),
                CoreProcessorTileEntityRenderer::new
        );

        // The render-layer change is queued with enqueueWork so it runs on the main thread rather
        // than the parallel setup thread.
        event.enqueueWork(() ->
                RenderTypeLookup.setRenderLayer(ModBlocks.CORE_PROCESSOR_BLOCK.get(), RenderType.func_228643_e_())
        );
    }

    private void enqueueIMC(final InterModEnqueueEvent event) {
    }

    private void processIMC(final InterModProcessEvent event) {
    }
}
