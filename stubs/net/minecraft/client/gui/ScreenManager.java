/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    public static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    /** Opens the screen registered for the container's type. */
    @SuppressWarnings("unchecked")
    public static <M extends Container> void openScreen(M container, Minecraft minecraft, PlayerInventory inventory, ITextComponent title) {
        IScreenFactory<M, ?> factory = (IScreenFactory<M, ?>) FACTORIES.get(container.getType());
        // An unregistered type throws here; Minecraft logs a warning and opens nothing.
        if (factory == null) throw new IllegalStateException("No screen registered for " + container.getType().getRegistryName());
        minecraft.func_147108_a(factory.create(container, inventory, title));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }
}
