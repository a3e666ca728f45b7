// Stand-in for Minecraft's MouseButtonEvent (the game is not served here): where and which button.
package net.minecraft.client.input;

/**
 * Carries no modifier keys, unlike the game's event.
 */
public record MouseButtonEvent(double x, double y, int button) {
}
