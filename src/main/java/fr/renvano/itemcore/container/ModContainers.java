/*
 * Deferred register for menu types with one entry, the core processor menu. Its factory reads the
 * block position from the extra data buffer, which CoreProcessorBlock supplies through
 * NetworkHooks.openGui, looks up the tile entity there in the player's world and builds a
 * CoreProcessorContainer around it.
 */
package fr.renvano.itemcore.container;

import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainers {
    public static final DeferredRegister<ContainerType<?>> CONTAINERS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "itemcore");

    public static final RegistryObject<ContainerType<CoreProcessorContainer>> CORE_PROCESSOR_CONTAINER =
            CONTAINERS.register("core_processor",
                    () -> IForgeContainerType.create((windowId, inv, data) -> {
                        // If the inventory or buffer is missing, or the position holds another
                        // kind of tile entity, the factory returns null instead of a menu.
                        if (inv != null && data != null) {
                            BlockPos pos = data.func_179259_c(); // obtient la position du bloc depuis le buffer
                            TileEntity te = inv.field_70458_d.field_70170_p.func_175625_s(pos); // obtient le TE à cette position
                            if (te instanceof CoreProcessorTileEntity) {
                                return new CoreProcessorContainer(windowId, inv, (CoreProcessorTileEntity) te);
                            }
                        }
                        return null;
                    })
            );
}
