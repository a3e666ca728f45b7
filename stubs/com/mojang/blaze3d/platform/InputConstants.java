// Stand-in for Minecraft's InputConstants (the game is not served here): the key types only.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * The game's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
