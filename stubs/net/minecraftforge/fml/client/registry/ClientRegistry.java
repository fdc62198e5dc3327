/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class ClientRegistry {
    public static final Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<?>>> RENDERERS = new LinkedHashMap<>();

    public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> type,
            Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> factory) {
        // This stub only stores the factory, whereas Forge applies it at once and registers the
        // resulting renderer with the dispatcher.
        RENDERERS.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> TileEntityRenderer<T> createRenderer(TileEntityType<T> type) {
        return (TileEntityRenderer<T>) RENDERERS.get(type).apply(TileEntityRendererDispatcher.field_147556_a);
    }
}
