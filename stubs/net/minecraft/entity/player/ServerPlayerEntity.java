/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.entity.player;

import net.minecraft.inventory.container.Container;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(new NetworkManager());
    /** The menu the player has open, set by NetworkHooks.openGui. */
    public Container openContainer;

    public ServerPlayerEntity(ServerWorld world) { super(world); }
}
