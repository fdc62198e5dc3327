/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public CompoundNBT func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public INBT func_218657_a(String key, INBT value) {
        values.put(key, value);
        // Returns the value just stored, whereas Minecraft returns the tag it replaced, or null.
        return value;
    }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public boolean contains(String key) { return values.containsKey(key); }

    @Override public String toString() { return values.toString(); }
}
