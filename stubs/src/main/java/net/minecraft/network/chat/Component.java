// Stand-in for Minecraft's chat text and en_us texts.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public interface Component {
    Map<String, String> LANGUAGE = new HashMap<>();

    static void loadLanguage(String modId) {
        LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class));
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    /**
     * Translates at once here; Minecraft's translatable text looks its key up lazily.
     */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(String.format(LANGUAGE.getOrDefault(key, key), args));
    }

    MutableComponent copy();

    String getString();
}
