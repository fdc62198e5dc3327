/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.network;

/** A connection; in the stand-in the client side is this same process. */
public class NetworkManager {
}
