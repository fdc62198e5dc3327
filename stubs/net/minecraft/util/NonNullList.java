/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    @Override public boolean add(E e) {
        if (e == null) throw new NullPointerException();
        return super.add(e);
    }
}
