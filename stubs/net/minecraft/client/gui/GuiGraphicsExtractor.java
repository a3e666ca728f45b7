// Stand-in for Minecraft's GuiGraphicsExtractor (the game is not served here): it records each
// blit and text at its place on the GUI, through the pose.
package net.minecraft.client.gui;

import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final List<String> out;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(List<String> out) {
        this.out = out;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void nextStratum() {
    }

    /**
     * Records the call instead of drawing; the pipeline and texture size are ignored.
     */
    public void blit(Object pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out.add("blit " + Main.texture(texture) + " at " + at(x, y) + " uv " + Main.number(u) + "," + Main.number(v) + " size " + width + "x" + height);
    }

    /**
     * Colour and shadow are ignored.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        out.add("text '" + text + "' at " + at(x, y));
    }

    public void text(Font font, String text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }

    private String at(float x, float y) {
        Vector2f position = pose.transformPosition(x, y, new Vector2f());
        return Main.number(position.x) + "," + Main.number(position.y) + (pose.m00() == 1 ? "" : " scale " + Main.number(pose.m00()));
    }
}
