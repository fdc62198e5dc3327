/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

/**
 * Stub screen: drawing only prints each widget's message in white at its x and y, and added
 * widgets get no mouse input, unlike Minecraft.
 */
public abstract class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;
    public final List<Widget> buttons = new ArrayList<>();

    protected Screen(ITextComponent title) { this.field_230704_d_ = title; }

    public ITextComponent getTitle() { return field_230704_d_; }

    /** Called when the screen is displayed, with the window size. */
    public void init(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.field_71466_p;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : buttons) field_230712_o_.func_243248_b(matrix, w.getMessage(), w.x, w.y, 0xFFFFFF);
    }

    /**
     * Fills a flat 0xC0101010 regardless of world, unlike Minecraft's gradient or dirt backdrop.
     */
    public void func_230446_a_(MatrixStack matrix) { func_238467_a_(matrix, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010); }

    protected <T extends Widget> T func_230480_a_(T widget) {
        buttons.add(widget);
        return widget;
    }

    public boolean func_231177_au__() { return true; }
}
