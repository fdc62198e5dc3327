/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

/**
 * Stub container screen: rendering skips the slots, hovered highlight and carried stack that
 * Minecraft draws between the two layers.
 */
public abstract class ContainerScreen<T extends Container> extends Screen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_238742_p_ = 8;
    protected int field_238743_q_ = 6;
    protected int field_238744_r_ = 8;
    protected int field_238745_s_;
    protected int field_147003_i;
    protected int field_147009_r;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = inventory;
        this.field_238745_s_ = field_147000_g - 94;
    }

    public T getContainer() { return field_147002_h; }

    @Override protected void func_231160_c_() {
        this.field_147003_i = (field_230708_k_ - field_146999_f) / 2;
        this.field_147009_r = (field_230709_l_ - field_147000_g) / 2;
    }

    /** Background layer, widgets, then the foreground layer translated to the GUI's corner. */
    @Override public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(matrix, partialTicks, mouseX, mouseY);
        super.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
        matrix.func_227860_a_();
        matrix.func_227861_a_(field_147003_i, field_147009_r, 0.0);
        func_230451_b_(matrix, mouseX, mouseY);
        matrix.func_227865_b_();
    }

    protected abstract void func_230450_a_(MatrixStack matrix, float partialTicks, int mouseX, int mouseY);

    /**
     * Empty here; Minecraft's default draws the title and inventory label.
     */
    protected void func_230451_b_(MatrixStack matrix, int mouseX, int mouseY) {
    }

    /**
     * Empty here; Minecraft draws the hovered slot's tooltip.
     */
    protected void func_230459_a_(MatrixStack matrix, int mouseX, int mouseY) {
    }
}
