/*
 * Draws the lowering arrow and takes all its click handling from NextButton, including the
 * switched-off event path, so only HpBarChooser's direct calls press it.
 */
package drarivio.mobhealthbar.buttons.previous;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.buttons.next_arrow.NextButton;

/**
 * The chooser's arrow that lowers a value.
 */
public class PreviousButton extends NextButton {

    public static final Identifier TEXTURE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/previous_arrow.png");

    public PreviousButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        // This is the same full 7 by 11 draw as NextButton, with its own image.
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, 7, 11);
    }
}
