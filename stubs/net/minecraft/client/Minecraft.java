/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;

/** The client: its current screen, and a log of what was drawn, bound and rendered, so it can be read. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Drawn text, blits, fills, bound textures and rendered items, in order. */
    public final List<String> drawn = new ArrayList<>();
    public final FontRenderer field_71466_p = new FontRenderer(drawn);
    private final TextureManager textureManager = new TextureManager(drawn);
    private final ItemRenderer itemRenderer = new ItemRenderer(drawn);
    private final IResourceManager resourceManager = location -> {
        InputStream in = Minecraft.class.getClassLoader()
                .getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) throw new FileNotFoundException(location.toString());
        return () -> in;
    };
    public Screen field_71462_r;
    public final int windowWidth = 427, windowHeight = 240;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return textureManager; }

    public ItemRenderer func_175599_af() { return itemRenderer; }

    public IResourceManager func_195551_G() { return resourceManager; }

    public void func_147108_a(Screen screen) {
        this.field_71462_r = screen;
        if (screen != null) screen.init(this, windowWidth, windowHeight);
    }
}
