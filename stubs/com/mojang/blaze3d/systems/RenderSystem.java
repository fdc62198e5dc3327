/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
