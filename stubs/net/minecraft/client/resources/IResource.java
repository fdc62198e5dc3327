/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_199027_b();
}
