/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.common;

import net.minecraft.util.ResourceLocation;

public class Tags {
    public interface IOptionalNamedTag<T> {
        ResourceLocation getName();
    }
}
