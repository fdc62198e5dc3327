/* Stand-in (stubs/) for the JEI 7 API: only what the mod uses, written from its calls. */
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IDrawable {
    void draw(MatrixStack matrixStack, int xOffset, int yOffset);
}
