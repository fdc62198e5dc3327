/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    private final NetworkManager networkManager;

    public ServerPlayNetHandler(NetworkManager networkManager) { this.networkManager = networkManager; }

    public NetworkManager func_147298_b() { return networkManager; }
}
