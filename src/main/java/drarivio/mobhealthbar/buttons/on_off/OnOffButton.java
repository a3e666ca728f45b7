/*
 * Draws an on/off switch from ModConfigs.TOGGLE on every frame, so it shows the current setting
 * however that was changed. Its click handling is NextButton's.
 */
package drarivio.mobhealthbar.buttons.on_off;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.MobHealthBar;
import drarivio.mobhealthbar.buttons.next_arrow.NextButton;
import drarivio.mobhealthbar.configs.ModConfigs;

/**
 * The health bars' on/off switch. It shows ModConfigs.TOGGLE: the top half of its texture when
 * on, the bottom half when off.
 */
public class OnOffButton extends NextButton {

    public static final Identifier TEXTURE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/on_off.png");

    public OnOffButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        // The texture is 15 by 30: rows 0 to 14 for on, 15 to 29 for off.
        gui.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, this.getX(), this.getY(), 0.0F, ModConfigs.TOGGLE ? 0.0F : 15.0F, this.width, this.height, 15, 30);
    }
}
