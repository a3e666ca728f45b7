// Stand-in for Minecraft's CameraRenderState (the game is not served here): the camera's turn.
package net.minecraft.client.renderer.state.level;

import org.joml.Quaternionf;

public class CameraRenderState {
    /**
     * Always the identity turn.
     */
    public final Quaternionf orientation = new Quaternionf();
}
