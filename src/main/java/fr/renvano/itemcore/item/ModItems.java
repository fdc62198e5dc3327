/*
 * Declares the mod's items on one DeferredRegister in the itemcore namespace, each field holding a
 * RegistryObject whose supplier builds the item later. Nothing is constructed until
 * register(eventBus) attaches REGISTRY to the bus and Forge fires the item registry event; only
 * then do get() calls elsewhere, such as the creative tab icon, resolve. Two helpers wrap common
 * shapes: a block item named after its block, and a plain item in a given tab. Upgrade entries
 * pair a ProcessorUpgrade kind with a tier number.
 */
package fr.renvano.itemcore.item;

import fr.renvano.itemcore.block.ModBlocks;
import fr.renvano.itemcore.item.codex.CoreCodex;
import fr.renvano.itemcore.item.upgrade.ItemUpgrade;
import fr.renvano.itemcore.item.upgrade.ProcessorUpgrade;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

    /**
     * All names registered below share the itemcore namespace, so each must be unique here; a
     * repeated name fails at registration.
     */
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "itemcore");

    // -- Blocks as Items --
    private static RegistryObject<Item> block(RegistryObject<Block> block, ItemGroup tab) {
        // The item name is taken from the block's id, so the block and its item share a name.
        // block.get() sits inside the supplier because it resolves only once the block registry
        // has been filled.
        return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(tab)));
    }

    /**
     * Builds a bare Item whose only property setting is the tab passed in.
     */
    private static RegistryObject<Item> simple(String name, ItemGroup tab) {
        return REGISTRY.register(name, () -> new Item(new Item.Properties().func_200916_a(tab)));
    }

    // -- Base Items --
    public static final RegistryObject<Item> BASE_CORE_ITEM = REGISTRY.register("base_core", () -> new Item(new Item.Properties()));

    // -- Core Extractor --
    public static final RegistryObject<Item> CORE_EXTRACTOR = REGISTRY.register("core_extractor", () -> new CoreExtractorItem(new Item.Properties()
            .func_200916_a(ModItemGroup.ITEM_CORE_GROUP)
            .func_200918_c(1000)));
            
    /**
     * Uses the same CoreExtractorItem class as CORE_EXTRACTOR; the two entries differ only in
     * their last property call, func_200917_a(1) here versus func_200918_c(1000) above.
     */
    public static final RegistryObject<Item> CORE_EXTRACTOR_UNBREAKABLE = REGISTRY.register("core_extractor_unbreakable", () -> new CoreExtractorItem(new Item.Properties()
            .func_200916_a(ModItemGroup.ITEM_CORE_GROUP)
            .func_200917_a(1)));


    // -- Core Codex --
    public static final RegistryObject<Item> CORE_CODEX = REGISTRY.register("core_codex", CoreCodex::new);

    // -- Processor --
    public static final RegistryObject<Item> CORE_PROCESSOR = block(ModBlocks.CORE_PROCESSOR_BLOCK, ModItemGroup.ITEM_CORE_GROUP);

    // -- Upgrades --
    // Speed
    public static final RegistryObject<Item> SPEED_UPGRADE_1 = REGISTRY.register("speed_upgrade_1", () -> new ItemUpgrade(ProcessorUpgrade.SPEED, 1, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    /**
     * The int argument is the tier, 1 to 4, and matches the name suffix; changing one without the
     * other leaves, for example, speed_upgrade_2 carrying a different tier.
     */
    public static final RegistryObject<Item> SPEED_UPGRADE_2 = REGISTRY.register("speed_upgrade_2", () -> new ItemUpgrade(ProcessorUpgrade.SPEED, 2, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> SPEED_UPGRADE_3 = REGISTRY.register("speed_upgrade_3", () -> new ItemUpgrade(ProcessorUpgrade.SPEED, 3, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> SPEED_UPGRADE_4 = REGISTRY.register("speed_upgrade_4", () -> new ItemUpgrade(ProcessorUpgrade.SPEED, 4, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));

    // Production
    public static final RegistryObject<Item> PROD_UPGRADE_1 = REGISTRY.register("production_upgrade_1", () -> new ItemUpgrade(ProcessorUpgrade.PRODUCTION, 1, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    /**
     * Registry names spell production_ in full even though the fields use the PROD_ prefix; tiers
     * again run 1 to 4.
     */
    public static final RegistryObject<Item> PROD_UPGRADE_2 = REGISTRY.register("production_upgrade_2", () -> new ItemUpgrade(ProcessorUpgrade.PRODUCTION, 2, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> PROD_UPGRADE_3 = REGISTRY.register("production_upgrade_3", () -> new ItemUpgrade(ProcessorUpgrade.PRODUCTION, 3, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> PROD_UPGRADE_4 = REGISTRY.register("production_upgrade_4", () -> new ItemUpgrade(ProcessorUpgrade.PRODUCTION, 4, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));

    // Output
    public static final RegistryObject<Item> OUT_UPGRADE_1 = REGISTRY.register("output_upgrade_1", () -> new ItemUpgrade(ProcessorUpgrade.OUTPUT, 1, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    /**
     * Output tiers follow the same 1 to 4 pattern as speed and production.
     */
    public static final RegistryObject<Item> OUT_UPGRADE_2 = REGISTRY.register("output_upgrade_2", () -> new ItemUpgrade(ProcessorUpgrade.OUTPUT, 2, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> OUT_UPGRADE_3 = REGISTRY.register("output_upgrade_3", () -> new ItemUpgrade(ProcessorUpgrade.OUTPUT, 3, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));
    public static final RegistryObject<Item> OUT_UPGRADE_4 = REGISTRY.register("output_upgrade_4", () -> new ItemUpgrade(ProcessorUpgrade.OUTPUT, 4, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));

    // Void
    public static final RegistryObject<Item> VOID_UPGRADE = REGISTRY.register("void_upgrade", () -> new ItemUpgrade(ProcessorUpgrade.VOID, 1, new Item.Properties().func_200916_a(ModItemGroup.ITEM_CORE_GROUP)));

    /**
     * Must be given the mod's event bus once during mod setup; if it is skipped, no supplier above
     * ever runs and every RegistryObject.get() on these fields fails.
     */
    public static void register(IEventBus eventBus) {
        REGISTRY.register(eventBus);
    }
}
