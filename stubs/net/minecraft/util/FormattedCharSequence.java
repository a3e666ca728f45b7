// Stand-in for Minecraft's FormattedCharSequence (the game is not served here): the text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
