/*
 * A 176x166 container screen for CoreProcessorContainer. The background pass draws the GUI texture
 * at the screen's left/top origin. It then draws a gray 28x16 bar at offset (69, 34), filled in
 * red from the left to a width the container computes with getProgressScaled(28). The foreground
 * pass draws the title and the player inventory name in one color. Rendering goes in this order:
 * screen background, then the superclass render, then func_230459_a_.
 */
package fr.renvano.itemcore.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import fr.renvano.itemcore.container.CoreProcessorContainer;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Screen principal du Core Processor
 * GUI affichant une barre de progression
 */
public class CoreProcessorScreen extends ContainerScreen<CoreProcessorContainer> {

    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation(
        "itemcore",
        "textures/gui/core_processor_gui.png"
    );

    public CoreProcessorScreen(CoreProcessorContainer container, 
                              PlayerInventory playerInventory, 
                              ITextComponent title) {
        super(container, playerInventory, title);
        // These fields are used as the width and height of the background draw and fix the size of
        // the GUI.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // The texture must be bound before the background draw, which copies a region starting at
        // texture coordinates 0,0 from it.
        this.field_230706_i_.func_110434_K().func_110577_a(GUI_TEXTURE);
        
        int x = this.field_147003_i;
        int y = this.field_147009_r;
        
        // Background du GUI
        this.func_238474_b_(matrixStack, x, y, 0, 0, this.field_146999_f, this.field_147000_g);
        
        // Barre de progression
        int barX = x + 69;
        int barY = y + 34;
        int barWidth = 28;
        int barHeight = 16;
        
        // Background de la barre (gris)
        func_238467_a_(matrixStack, barX, barY, barX + barWidth, barY + barHeight, 0xFFAAAAAA);
        
        // Progression (rouge)
        int progress = this.field_147002_h.getProgressScaled(barWidth);
        // With zero progress, the fill is skipped and only the gray background shows.
        if (progress > 0) {
            func_238467_a_(matrixStack, barX, barY, barX + progress, barY + barHeight, 0xFFFF5555);
        }
    }

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        // The title and the player inventory name are drawn at positions held in inherited fields
        // rather than fixed offsets.
        this.field_230712_o_.func_243248_b(
            matrixStack,
            this.field_230704_d_,
            this.field_238742_p_,
            this.field_238743_q_,
            4210752
        );
        this.field_230712_o_.func_243248_b(
            matrixStack,
            this.field_213127_e.func_145748_c_(),
            this.field_238744_r_,
            this.field_238745_s_,
            4210752
        );
    }
}
