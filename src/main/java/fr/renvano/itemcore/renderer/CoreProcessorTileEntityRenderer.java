/*
 * Draws the tile entity's core stack as a spinning, doubled-size item above the middle of the
 * block. It does this by translating, rotating and scaling the matrix stack inside one push/pop
 * pair. It uses the world's game time for the angle and a fixed light value instead of the block's
 * light.
 */
package fr.renvano.itemcore.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.tileentity.CoreProcessorTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

public class CoreProcessorTileEntityRenderer extends TileEntityRenderer<CoreProcessorTileEntity> {

    public CoreProcessorTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }

    @Override
    public void func_225616_a_(CoreProcessorTileEntity tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
        ItemStack coreStack = tileEntity.getCoreStack();
        // The world is needed for the game time used in the rotation, so nothing is drawn without
        // one.
        if (coreStack.func_190926_b() || tileEntity.func_145831_w() == null) {
            return;
        }

        // Both early exits happen before this push, so every push here is matched by the pop at
        // the end.
        matrixStack.func_227860_a_(); // Push pose

        // Position the item in the center of the processor, slightly raised
        matrixStack.func_227861_a_(0.5, 0.3, 0.5);

        // Rotate the item
        long gameTime = tileEntity.func_145831_w().func_82737_E();
        // The angle grows 4 degrees per tick, and partialTicks smooths it between ticks. For
        // example, game time 90 with partialTicks 0 gives 360, so the item makes one full turn
        // every 90 ticks.
        float rotation = (gameTime + partialTicks) * 4.0f;
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rotation)); // Vector3f.YP.rotationDegrees

        // Scale the item
        matrixStack.func_227862_a_(2.0f, 2.0f, 2.0f);

        // Render the item
        ItemRenderer itemRenderer = Minecraft.func_71410_x().func_175599_af();
        
        // The combinedLight argument is not used here; only combinedOverlay is passed on.
        itemRenderer.func_229110_a_(coreStack, ItemCameraTransforms.TransformType.GROUND, 
            15728880, // Full bright lighting
            combinedOverlay, matrixStack, buffer);

        matrixStack.func_227865_b_(); // Pop pose
    }
}
