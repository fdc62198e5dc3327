/* Stand-in (stubs/) for JEI 7's runtime: registrations, helpers, ingredients and a layout that keep what they are given. */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Jei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> catalysts = new LinkedHashMap<>();
    /** Each recipe as its category laid it out and drew it. */
    public final Map<Object, Shown> shown = new LinkedHashMap<>();

    /** What JEI does with a plugin: categories, recipes, catalysts, then each recipe laid out and drawn. */
    public void load(IModPlugin plugin) {
        // Only these three plugin hooks run, in this order; JEI also calls a plugin's other
        // registration methods and onRuntimeAvailable.
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
        // Every recipe is laid out and drawn once at load, at 0,0, whereas JEI does this only when
        // a recipe is shown.
        recipes.forEach((uid, list) -> list.forEach(recipe -> show(categories.get(uid), recipe)));
    }

    @SuppressWarnings("unchecked")
    private <T> void show(IRecipeCategory<T> category, Object recipe) {
        if (category == null) throw new IllegalStateException("Recipe " + recipe + " names no registered category");
        Shown s = new Shown();
        category.setIngredients((T) recipe, s);
        category.setRecipe(s, (T) recipe, s);
        Minecraft mc = Minecraft.func_71410_x();
        int before = mc.drawn.size();
        MatrixStack matrix = new MatrixStack();
        category.getBackground().draw(matrix, 0, 0);
        category.draw((T) recipe, matrix, 0, 0);
        if (matrix.depth() != 0) throw new IllegalStateException(category.getUid() + " left the matrix stack pushed");
        s.drawn.addAll(mc.drawn.subList(before, mc.drawn.size()));
        shown.put(recipe, s);
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> c : added) categories.put(c.getUid(), c);
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }

    @Override public IGuiHelper getGuiHelper() { return this; }

    @Override public void addRecipes(Collection<?> added, ResourceLocation categoryUid) {
        recipes.computeIfAbsent(categoryUid, k -> new ArrayList<>()).addAll(added);
    }

    @Override public void addRecipeCatalyst(Object ingredient, ResourceLocation... categoryUids) {
        for (ResourceLocation uid : categoryUids) catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(ingredient);
    }

    @Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture + " " + u + "," + v + " " + width + "x" + height, (m, x, y) -> {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
            new AbstractGui() { }.func_238474_b_(m, x, y, u, v, width, height);
        });
    }

    @Override public <V> IDrawable createDrawableIngredient(V ingredient) {
        // Records an icon entry in the drawn list instead of rendering the ingredient as JEI does.
        return new Drawable(String.valueOf(ingredient), (m, x, y) -> Minecraft.func_71410_x().drawn.add("icon " + ingredient));
    }

    interface Draw {
        void draw(MatrixStack matrix, int x, int y);
    }

    public static final class Drawable implements IDrawable {
        private final String description;
        private final Draw draw;

        Drawable(String description, Draw draw) {
            this.description = description;
            this.draw = draw;
        }

        @Override public void draw(MatrixStack matrix, int x, int y) { draw.draw(matrix, x, y); }

        @Override public String toString() { return description; }
    }

    /** The ingredients and the layout of one recipe, and what its category drew. */
    public static final class Shown implements IIngredients, IRecipeLayout, IGuiItemStackGroup {
        public final List<Object> inputs = new ArrayList<>();
        public final List<Object> outputs = new ArrayList<>();
        /** Slot index to "input|output x,y stack". */
        public final Map<Integer, String> slots = new LinkedHashMap<>();
        public final List<String> drawn = new ArrayList<>();

        /**
         * Each call appends to one list shared by all types, where JEI's setInput replaces that
         * type's inputs with this one.
         */
        @Override public <T> void setInput(IIngredientType<T> type, T ingredient) { inputs.add(ingredient); }

        @Override public <T> void setOutput(IIngredientType<T> type, T ingredient) { outputs.add(ingredient); }

        @Override public IGuiItemStackGroup getItemStacks() { return this; }

        @Override public void init(int slot, boolean input, int x, int y) { slots.put(slot, (input ? "input " : "output ") + x + "," + y); }

        @Override public void set(int slot, ItemStack stack) {
            if (!slots.containsKey(slot)) throw new IllegalStateException("Slot " + slot + " set before init");
            slots.put(slot, slots.get(slot) + " " + stack);
        }

        @Override public String toString() { return slots.values() + " " + drawn; }
    }
}
