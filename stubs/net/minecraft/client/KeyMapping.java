// Stand-in for Minecraft's KeyMapping (the game is not served here): a key held or released.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The registered mappings, which the game hands key presses to. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final int key;
    public final Category category;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /**
     * The game's set takes an InputConstants.Key, not a key code.
     */
    public static void set(int key, boolean down) {
        ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.down = down);
    }

    public static void releaseAll() {
        ALL.forEach(mapping -> mapping.down = false);
    }

    public boolean isDown() {
        return down;
    }

    public boolean matches(KeyEvent event) {
        return event.key() == key;
    }

    public record Category(Identifier id) {
    }
}
