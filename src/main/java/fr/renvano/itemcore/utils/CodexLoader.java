/*
 * Loads codex pages from a JSON resource in the itemcore namespace and maps each entry of its
 * pages array to a CodexPage with a title, content and optional image. Any exception is printed
 * rather than thrown, so callers get whatever pages were built before the failure, possibly none.
 */
package fr.renvano.itemcore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.renvano.itemcore.item.codex.CodexPage;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class CodexLoader {
    private static final Gson GSON = new Gson();

    public static List<CodexPage> loadCodexPages(String jsonPath) {
        List<CodexPage> pages = new ArrayList<>();
        try {
            ResourceLocation resource = new ResourceLocation("itemcore", jsonPath);
            JsonObject json;
            // Try-with-resources closes the reader before the pages are walked, so only the parsed
            // tree is used afterwards, and UTF-8 is forced whatever the platform default.
            try (InputStreamReader reader = new InputStreamReader(
                    Minecraft.func_71410_x().func_195551_G().func_199002_a(resource).func_199027_b(),
                    StandardCharsets.UTF_8)) {
                JsonParser parser = new JsonParser();
                json = parser.parse(reader).getAsJsonObject();
            }
            // If the pages key is missing, this is null and the loop throws, so the catch returns
            // an empty list.
            JsonArray jsonPages = json.getAsJsonArray("pages");
            for (JsonElement elem : jsonPages) {
                JsonObject obj = elem.getAsJsonObject();
                // Title and content are required: if either is absent, the loop stops and only the
                // pages added before it are returned.
                String title = obj.get("title").getAsString();
                String content = obj.get("content").getAsString();
                // An absent or JSON-null image gives null; a string with no namespace prefix
                // resolves to ResourceLocation's default namespace, not itemcore.
                ResourceLocation image = obj.has("image") && !obj.get("image").isJsonNull()
                        ? new ResourceLocation(obj.get("image").getAsString())
                        : null;
                pages.add(new CodexPage(title, content, image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pages;
    }
}
