/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.fml;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> {
    private final ResourceLocation id;
    private T value;

    public RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }

    public boolean isPresent() { return value != null; }

    public ResourceLocation getId() { return id; }

    public void updateReference(T value) { this.value = value; }
}
