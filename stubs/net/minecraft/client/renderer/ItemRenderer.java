/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.renderer;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    private final List<String> drawn;

    public ItemRenderer(List<String> drawn) { this.drawn = drawn; }

    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType type, int light, int overlay, MatrixStack matrix, IRenderTypeBuffer buffer) {
        drawn.add("item " + stack + " " + type + " light " + light + " " + matrix.transforms());
    }
}
