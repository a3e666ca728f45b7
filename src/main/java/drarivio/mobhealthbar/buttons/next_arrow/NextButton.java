/*
 * Draws a fixed arrow image and runs its action on a left click within its bounds. HpBarChooser
 * feeds it clicks through the three-argument mouseClicked, and the event-based override is
 * switched off, so a single click presses it once.
 */
package drarivio.mobhealthbar.buttons.next_arrow;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.MobHealthBar;

/**
 * The chooser's arrow that raises a value. The chooser's other buttons extend it for its click
 * handling and draw themselves.
 */
public class NextButton extends Button {

    public static final Identifier TEXTURE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/next_arrow.png");

    public NextButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    /**
     * The form HpBarChooser calls with each click: a left click on the button presses it.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0, the left one, counts. A click outside returns false, so the caller can
        // offer it to other widgets.
        if (button == 0 && this.isMouseOver(mouseX, mouseY)) {
            this.onPress();
            return true;
        }
        return false;
    }

    /**
     * HpBarChooser has already pressed the button through the form above before it hands the
     * click to the Screen, so the Screen's pass over its widgets must not press it again.
     */
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return false;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        // The whole 7 by 11 texture is drawn from its corner at the button's size.
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, 7, 11);
    }
}
