/* Stand-in (stubs/) for Forge 36: only what the mod uses, written from its calls. */
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<String> modIds = new ArrayList<>(Arrays.asList("minecraft", "forge"));

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }

    public List<String> getModIds() { return modIds; }
}
