/*
 * Registers the core processor's tile entity type under the itemcore namespace through a deferred
 * register, binding its no-argument constructor to the core processor block. TILE_ENTITIES must be
 * attached to the mod event bus before this entry can be resolved.
 */
package fr.renvano.itemcore.tileentity;

import fr.renvano.itemcore.block.ModBlocks;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities {

    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "itemcore");

    /**
     * The supplier runs only when registration fires. The null argument supplies no data-fixer
     * type.
     */
    public static final RegistryObject<TileEntityType<CoreProcessorTileEntity>> CORE_PROCESSOR_TILE = TILE_ENTITIES.register(
            "core_processor",
            () -> TileEntityType.Builder.func_223042_a(CoreProcessorTileEntity::new, ModBlocks.CORE_PROCESSOR_BLOCK.get()).func_206865_a(null) // <- notre bloc
    );

}
