/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
    private static int nextWindowId = 1;

    /** Server menu from the provider, the position written to a buffer, the client container from its type's factory, then its screen. */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        int windowId = nextWindowId++;
        Container menu = provider.createMenu(windowId, player.field_71071_by, player);
        player.openContainer = menu;
        PacketBuffer data = new PacketBuffer().writeBlockPos(pos);
        Container client = menu.getType().create(windowId, player.field_71071_by, data);
        ScreenManager.openScreen(client, Minecraft.func_71410_x(), player.field_71071_by, provider.func_145748_c_());
    }
}
