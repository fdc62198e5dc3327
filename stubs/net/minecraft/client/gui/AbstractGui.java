/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

/**
 * Each method only appends a line to the client's drawn log; unlike Minecraft, nothing is drawn.
 */
public abstract class AbstractGui {
    public void func_238474_b_(MatrixStack matrix, int x, int y, int u, int v, int width, int height) {
        Minecraft.func_71410_x().drawn.add("blit " + x + "," + y + " " + u + "," + v + " " + width + "x" + height);
    }

    public static void func_238463_a_(MatrixStack matrix, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Minecraft.func_71410_x().drawn.add("blit " + x + "," + y + " " + (int) u + "," + (int) v + " " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public static void func_238467_a_(MatrixStack matrix, int x1, int y1, int x2, int y2, int color) {
        Minecraft.func_71410_x().drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " " + Integer.toHexString(color));
    }
}
