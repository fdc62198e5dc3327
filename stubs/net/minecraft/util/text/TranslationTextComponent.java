/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** Reads as the text that assets/NS/lang/en_us.json gives the key, with its arguments filled in; the key itself when missing. */
public class TranslationTextComponent implements ITextComponent {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    @Override public String getString() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        String text = language().get(key);
        // Uses String.format, which throws on a bad pattern, while Minecraft shows the raw text
        // instead.
        return text == null ? key : String.format(text, shown);
    }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // Reads each loaded mod's en_us.json once from the classpath, while Minecraft uses the
            // selected language and reloads with resource packs.
            for (String namespace : net.minecraftforge.fml.ModList.get().getModIds()) {
                try {
                    Enumeration<java.net.URL> files = TranslationTextComponent.class.getClassLoader()
                            .getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStream in = files.nextElement().openStream()) {
                            JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                            json.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
