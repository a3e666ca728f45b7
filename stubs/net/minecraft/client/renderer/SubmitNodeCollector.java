// Stand-in for Minecraft's SubmitNodeCollector (the game is not served here): it records each
// textured quad and each text submitted in the world. Positions are in name-tag pixels
// (1/40 block) from the feet of the entity being submitted, x to the right and y up.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.client.gui.Font;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class SubmitNodeCollector implements VertexConsumer {
    private final List<String> out;
    /** The inverse of the pose that the entity is submitted with. */
    public Matrix4f entity = new Matrix4f();
    private Identifier texture;
    private int[] textureSize;
    private final List<String> corners = new ArrayList<>();
    private final List<String> uvs = new ArrayList<>();

    public SubmitNodeCollector(List<String> out) {
        this.out = out;
    }

    public void submitCustomGeometry(PoseStack pose, RenderType renderType, CustomGeometryRenderer renderer) {
        texture = renderType.texture();
        textureSize = Main.textureSize(texture);
        renderer.render(pose.last(), this);
    }

    public void submitText(PoseStack pose, float x, float y, FormattedCharSequence text, boolean dropShadow, Font.DisplayMode displayMode, int light, int color, int backgroundColor, int outlineColor) {
        // Only the text and its position are recorded; the shadow, display mode, light and the
        // three colours are ignored, though the game draws with them.
        out.add("world text '" + text.text() + "' at " + at(pose.last(), x, y, 0));
    }

    @Override
    public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        corners.add(at(pose, x, y, z));
        return this;
    }

    @Override
    public VertexConsumer setColor(int color) {
        // Colour is dropped, and so is light below, so neither shows in the output.
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        uvs.add(textureSize == null ? "?" : Main.number(u * textureSize[0]) + "," + Main.number(v * textureSize[1]));
        if (uvs.size() == 4) {
            out.add("world quad " + Main.texture(texture) + " uv " + uvs.get(0) + " to " + uvs.get(2) + " corners " + corners.get(0) + " to " + corners.get(2));
            uvs.clear();
            corners.clear();
        }
        return this;
    }

    @Override
    public VertexConsumer setLight(int light) {
        return this;
    }

    private String at(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f position = new Matrix4f(entity).mul(pose.pose()).transformPosition(new Vector3f(x, y, z)).div(0.025F);
        return Main.number(position.x) + "," + Main.number(position.y);
    }

    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }
}
