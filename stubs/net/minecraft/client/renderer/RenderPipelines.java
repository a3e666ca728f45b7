// Stand-in for Minecraft's RenderPipelines (the game is not served here): the one pipeline named.
package net.minecraft.client.renderer;

public class RenderPipelines {
    /**
     * A plain string, not a RenderPipeline.
     */
    public static final Object GUI_TEXTURED = "gui_textured";
}
