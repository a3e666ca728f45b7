/*
 * Keeps its own on/off flag instead of reading a setting, and flips it before running its action
 * on each press. It draws the matching texture half with a centred label, white when on and grey
 * when off.
 */
package drarivio.mobhealthbar.buttons.normalbutton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.buttons.next_arrow.NextButton;

/**
 * A labelled Show toggle. It starts from the state it is given and flips it with each press: the
 * top half of its texture when on, the bottom half when off.
 */
public class OldButton extends NextButton {

    public static final Identifier TEXTURE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/old_button.png");
    private boolean state;

    public OldButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean state) {
        super(x, y, width, height, message, onPress);
        this.state = state;
    }

    @Override
    public void onPress() {
        // The flag is private and only set by the constructor and here, so the action must change
        // the matching setting itself to keep both in step.
        this.state = !this.state;
        super.onPress();
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), 0.0F, this.state ? 0.0F : 20.0F, this.width, this.height, 52, 40);
        Font font = Minecraft.getInstance().font;
        String label = this.getMessage().getString();
        // Integer halving centres the label, leaning left by half a pixel when the widths differ
        // by an odd amount.
        gui.text(font, label, this.getX() + (this.width - font.width(label)) / 2, this.getY() + 6, this.state ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
