/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {
    public static String func_151200_h(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        return json.get(key).getAsString();
    }

    public static int func_151208_a(JsonObject json, String key, int fallback) {
        // Accepts anything Gson's getAsInt reads, such as "5", while Minecraft demands a JSON
        // number.
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    public static JsonArray func_151214_t(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonArray()) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        return json.getAsJsonArray(key);
    }
}
