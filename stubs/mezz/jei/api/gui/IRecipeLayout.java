/* Stand-in (stubs/) for the JEI 7 API: only what the mod uses, written from its calls. */
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
