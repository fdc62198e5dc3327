/* Stand-in (stubs/) for the JEI 7 API: only what the mod uses, written from its calls. */
package mezz.jei.api.gui.ingredient;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(int slotIndex, ItemStack ingredient);
}
