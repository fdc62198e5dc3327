/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is the listener's parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An object's, or a class's static, @SubscribeEvent methods. */
    void register(Object target);

    boolean post(Event event);
}
