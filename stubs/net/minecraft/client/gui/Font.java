// Stand-in for Minecraft's Font (the game is not served here): 6 px a character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        // The game's widths vary by glyph.
        return text.length() * 6;
    }

    public enum DisplayMode { NORMAL }
}
