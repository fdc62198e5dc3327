/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.gui;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public final int field_78288_b = 9;
    private final List<String> drawn;

    public FontRenderer(List<String> drawn) { this.drawn = drawn; }

    public int func_238421_b_(MatrixStack matrix, String text, float x, float y, int color) {
        drawn.add("text '" + text + "' " + (int) x + "," + (int) y);
        // Every character counts six wide; Minecraft measures each glyph.
        return (int) x + text.length() * 6;
    }

    public int func_243248_b(MatrixStack matrix, ITextComponent text, float x, float y, int color) {
        return func_238421_b_(matrix, text.getString(), x, y, color);
    }
}
