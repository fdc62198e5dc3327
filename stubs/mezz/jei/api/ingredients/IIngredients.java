/* Stand-in (stubs/) for the JEI 7 API: only what the mod uses, written from its calls. */
package mezz.jei.api.ingredients;

public interface IIngredients {
    <T> void setInput(IIngredientType<T> type, T ingredient);

    <T> void setOutput(IIngredientType<T> type, T ingredient);
}
