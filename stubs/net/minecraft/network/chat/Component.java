// Stand-in for Minecraft's Component (the game is not served here): literal or translated text.
// A key that the loaded language lacks shows as missing.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.FormattedCharSequence;

public class Component {
    /** The loaded language: translation key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        // A missing key shows as the key plus a marker here; the game shows the bare key.
        return translatable ? LANGUAGE.getOrDefault(text, text + " (missing translation)") : text;
    }

    public FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString());
    }
}
