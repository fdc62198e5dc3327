/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.renderer.texture;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final List<String> drawn;

    public TextureManager(List<String> drawn) { this.drawn = drawn; }

    /** Fails loudly when the PNG is not on the classpath, as the game reports a missing texture. */
    public void func_110577_a(ResourceLocation texture) {
        String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Missing texture " + texture);
        drawn.add("bind " + texture);
    }
}
