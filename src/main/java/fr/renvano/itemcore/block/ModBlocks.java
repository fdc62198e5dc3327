/*
 * Deferred register for the mod's blocks with one entry, the core processor, configured for
 * pickaxe harvesting at level 2 along with further block properties.
 */
package fr.renvano.itemcore.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "itemcore");

    /**
     * The supplier runs only during registration; before that, CORE_PROCESSOR_BLOCK.get() has no
     * value.
     */
    public static final RegistryObject<Block> CORE_PROCESSOR_BLOCK =
            BLOCKS.register("core_processor", () -> new CoreProcessorBlock(
                    AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                            .func_200943_b(3.0F)
                            .harvestTool(ToolType.PICKAXE)
                            .harvestLevel(2)
                            .func_235861_h_()
                            .func_226896_b_()
            ));

    /**
     * Attaching BLOCKS to the bus is what creates CORE_PROCESSOR_BLOCK when the block registry
     * event fires, so it must happen once per bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
