/*
 * Builds the in-game settings screen for the mob health bar. Its widgets change the static fields
 * of ModConfigs the moment they are clicked, and each frame the screen reads those same fields
 * back to show the current values and a preview of the chosen bar style filled to a sample 15 of
 * 20 health. The buttons write nothing to disk: the values are saved through
 * ModConfigs.changeConfig when the screen is closed with its own key binding or Escape. init must
 * run before mouseClicked, because the click handler calls the widgets that init assigns to the
 * fields. extractRenderState draws the panel and the preview first, then lets Screen draw the
 * widgets over them.
 */
package drarivio.mobhealthbar;

import java.io.IOException;
import java.text.DecimalFormat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

import drarivio.mobhealthbar.buttons.next_arrow.NextButton;
import drarivio.mobhealthbar.buttons.normalbutton.OldButton;
import drarivio.mobhealthbar.buttons.on_off.OnOffButton;
import drarivio.mobhealthbar.buttons.previous.PreviousButton;
import drarivio.mobhealthbar.configs.ModConfigs;

public class HpBarChooser extends Screen {

    /**
     * Texture for the 144 by 123 panel, read from the top-left of a 256 by 256 sheet, as the 256,
     * 256 arguments of every blit here state.
     */
    public static final Identifier HP_BAR_CHOOSE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/hpbar_choose.png");
    /**
     * Sheet holding the bar styles stacked vertically; each preview branch picks its style by the
     * v offset it passes (0, 20, 40, 62 and so on) rather than by a separate texture.
     */
    public static final Identifier HP_BAR_GUI = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/hpbar.png");
    /**
     * Formats the scale with exactly two decimals, so 1 shows as "1.00" and 0.95 as "0.95",
     * keeping the label width steady while stepping.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Each widget is kept in a field so mouseClicked can forward clicks to it directly; the fields
     * are null until init runs.
     */
    private OnOffButton TOGGLE_HP_BARS;
    private NextButton NEXT_HP_BAR_TYPE;
    private PreviousButton PREVIOUS_HP_BAR_TYPE;
    private NextButton X_POS_NEXT;
    private PreviousButton X_POS_PREV;
    private NextButton Y_POS_NEXT;
    private PreviousButton Y_POS_PREV;
    private NextButton SCALE_NEXT;
    private PreviousButton SCALE_PREV;
    private NextButton DISTANCE_NEXT;
    private PreviousButton DISTANCE_PREV;
    private OldButton SHOW_HP;
    private OldButton SHOW_NAME;
    private OldButton SHOW_BAR;
    private OldButton SHOW_AGGRO;
    private OldButton SHOW_DAMAGED;
    private OldButton SHOW_HOVERED;

    /**
     * The translatable title is handed to Screen; the panel heading drawn in extractRenderState is
     * a fixed literal instead.
     */
    public HpBarChooser() {
        super(Component.translatable("mobhealthbar.hpbarchooser"));
    }

    @Override
    protected void init() {
        // Positions are offsets from the screen centre, so the layout stays centred when the
        // window is resized and init is run again. This button flips the global on/off flag.
        this.TOGGLE_HP_BARS = this.addRenderableWidget(new OnOffButton(this.width / 2 + 59, this.height / 2 - 27, 15, 15, Component.literal(""), button -> {
            if (ModConfigs.TOGGLE) {
                ModConfigs.TOGGLE = false;
            } else {
                ModConfigs.TOGGLE = true;
            }
        }));

        // The arrow rows sit 12 pixels apart (+24, +36, +48, +60, +72) to line up with the value
        // labels. For a height of 240, this row is at 120 + 24 = 144, and the "Type" label is
        // drawn at (240 - 63) / 2 + 56 = 88 + 56 = 144. Stepping stops at MobHealthBar.maxHpBars.
        this.NEXT_HP_BAR_TYPE = this.addRenderableWidget(new NextButton(this.width / 2 + 64, this.height / 2 + 24, 7, 11, Component.literal(""), button -> {
            if (ModConfigs.SELECTED_HP_BAR < MobHealthBar.maxHpBars) {
                ModConfigs.SELECTED_HP_BAR++;
            }
        }));

        // Together with the upper bound above, this keeps the selected style inside 1 to maxHpBars
        // when it is changed from this screen.
        this.PREVIOUS_HP_BAR_TYPE = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 24, 7, 11, Component.literal(""), button -> {
            if (ModConfigs.SELECTED_HP_BAR > 1) {
                ModConfigs.SELECTED_HP_BAR--;
            }
        }));

        // The position offsets have no bounds here and can go negative; the labels in
        // extractRenderState print the minus sign for that case.
        this.X_POS_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 36, 7, 11, Component.literal(""), button -> ModConfigs.XPOS++));

        this.X_POS_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 36, 7, 11, Component.literal(""), button -> ModConfigs.XPOS--));

        this.Y_POS_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 48, 7, 11, Component.literal(""), button -> ModConfigs.YPOS++));

        this.Y_POS_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 48, 7, 11, Component.literal(""), button -> ModConfigs.YPOS--));

        // Raising the scale adds 0.05 with no rounding and no upper limit; only the lowering step
        // below rounds.
        this.SCALE_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 60, 7, 11, Component.literal(""), button -> ModConfigs.SCALE_HP_BAR += 0.05));

        // Lowers the scale only while it is above 0. The check runs before the subtraction, and the
        // result is rounded to hundredths so that rounding left by the steps cannot pass the check.
        this.SCALE_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 60, 7, 11, Component.literal(""), button -> {
            if (ModConfigs.SCALE_HP_BAR > 0) {
                ModConfigs.SCALE_HP_BAR = Math.round((ModConfigs.SCALE_HP_BAR - 0.05) * 100) / 100.0;
            }
        }));

        this.DISTANCE_NEXT = this.addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 72, 7, 11, Component.literal(""), button -> ModConfigs.RENDER_DISTANCE += 100));

        // The check is made before the subtraction, so stepping down from 100 reaches 0 and stops
        // there.
        this.DISTANCE_PREV = this.addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 72, 7, 11, Component.literal(""), button -> {
            if (ModConfigs.RENDER_DISTANCE > 0) {
                ModConfigs.RENDER_DISTANCE -= 100;
            }
        }));

        // The six toggles form two rows of three, 20 pixels tall at +93 and +113. Their x range,
        // from width/2 - 71 to width/2 + 73, spans the 144-wide panel. The last argument passes
        // the flag's value as it stands when init runs.
        this.SHOW_HP = this.addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 93, 52, 20, Component.literal("Hp"), button -> {
            if (ModConfigs.SHOW_HP)
                ModConfigs.SHOW_HP = false;
            else
                ModConfigs.SHOW_HP = true;
        }, ModConfigs.SHOW_HP));

        this.SHOW_NAME = this.addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 93, 46, 20, Component.literal("Name"), button -> {
            if (ModConfigs.SHOW_NAME)
                ModConfigs.SHOW_NAME = false;
            else
                ModConfigs.SHOW_NAME = true;
        }, ModConfigs.SHOW_NAME));

        this.SHOW_BAR = this.addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 93, 46, 20, Component.literal("Hp Bar"), button -> {
            if (ModConfigs.SHOW_BAR)
                ModConfigs.SHOW_BAR = false;
            else
                ModConfigs.SHOW_BAR = true;
        }, ModConfigs.SHOW_BAR));

        // The second row holds the conditions under which bars appear (aggro, damage, hover)
        // rather than which parts are drawn.
        this.SHOW_AGGRO = this.addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 113, 52, 20, Component.literal("On Aggro"), button -> {
            if (ModConfigs.SHOW_ON_AGGRO)
                ModConfigs.SHOW_ON_AGGRO = false;
            else
                ModConfigs.SHOW_ON_AGGRO = true;
        }, ModConfigs.SHOW_ON_AGGRO));

        this.SHOW_DAMAGED = this.addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 113, 46, 20, Component.literal("Damaged"), button -> {
            if (ModConfigs.SHOW_DAMAGED)
                ModConfigs.SHOW_DAMAGED = false;
            else
                ModConfigs.SHOW_DAMAGED = true;
        }, ModConfigs.SHOW_DAMAGED));

        this.SHOW_HOVERED = this.addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 113, 46, 20, Component.literal("Hovered"), button -> {
            if (ModConfigs.SHOW_HOVERED_MOB)
                ModConfigs.SHOW_HOVERED_MOB = false;
            else
                ModConfigs.SHOW_HOVERED_MOB = true;
        }, ModConfigs.SHOW_HOVERED_MOB));
    }

    /**
     * The chooser's own key binding or key code 256, which is Escape in GLFW, saves and closes.
     * The save runs first so the edited statics reach the config before the screen goes.
     */
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (ClientSetup.OPEN_CHOOSER_WINDOW.matches(event) || (event.key() == 256 && this.shouldCloseOnEsc())) {
            try {
                // If writing fails, the stack trace is printed and the screen closes anyway; the
                // edited values stay in memory for this session but are not stored.
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.onClose();
        }

        // Screen's handling still runs after closing, so its own Escape behaviour and focus keys
        // continue to apply.
        return super.keyPressed(event);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        // The same x, y and button index are passed to each widget in turn.
        double mousex = e.x();
        double mousey = e.y();
        int button = e.button();

        this.TOGGLE_HP_BARS.mouseClicked(mousex, mousey, button);
        this.NEXT_HP_BAR_TYPE.mouseClicked(mousex, mousey, button);
        this.PREVIOUS_HP_BAR_TYPE.mouseClicked(mousex, mousey, button);
        this.X_POS_NEXT.mouseClicked(mousex, mousey, button);
        this.X_POS_PREV.mouseClicked(mousex, mousey, button);
        this.Y_POS_NEXT.mouseClicked(mousex, mousey, button);
        this.Y_POS_PREV.mouseClicked(mousex, mousey, button);
        this.SCALE_NEXT.mouseClicked(mousex, mousey, button);
        this.SCALE_PREV.mouseClicked(mousex, mousey, button);
        this.DISTANCE_NEXT.mouseClicked(mousex, mousey, button);
        this.DISTANCE_PREV.mouseClicked(mousex, mousey, button);
        this.SHOW_HP.mouseClicked(mousex, mousey, button);
        this.SHOW_NAME.mouseClicked(mousex, mousey, button);
        this.SHOW_BAR.mouseClicked(mousex, mousey, button);
        this.SHOW_AGGRO.mouseClicked(mousex, mousey, button);
        this.SHOW_DAMAGED.mouseClicked(mousex, mousey, button);
        this.SHOW_HOVERED.mouseClicked(mousex, mousey, button);

        // The result comes from Screen's own click handling; the direct widget calls above only
        // cause their side effects and do not change what is returned.
        return super.mouseClicked(e, doubleClick);
    }

    /**
     * Left empty so Screen draws no background behind the panel.
     */
    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {

    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partialTick) {
        try{
            // Vertical positions below use screenHeight / 2, which is about height / 2 - 31. For a
            // height of 240 it is 177 / 2 = 88, so the heading at +5 lands at 93, just inside the
            // panel top of 91.
            int screenHeight = this.height - 63;
            int screenWidth = this.width;
            Font fontrenderer = this.font;
            Matrix3x2fStack matrixStackIn = gui.pose();
            // ORing with 0xFF000000 sets the alpha byte to fully opaque; without it the parsed RGB
            // value has zero alpha.
            int txtColor = Integer.parseInt("434343", 16);
            txtColor = txtColor | 0xFF000000;
            int txtColor2 = Integer.parseInt("ffffff", 16);
            txtColor2 = txtColor2 | 0xFF000000;

            // Paired with the popMatrix after the health text, so the scale and translate applied
            // there do not leak into the widgets Screen draws afterwards.
            matrixStackIn.pushMatrix();

            // Panel top is height / 2 - 29, two pixels below where screenHeight / 2 alone would
            // place it for an even height.
            int top = this.height / 2 - 32 + 3;

            gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_CHOOSE, screenWidth / 2 - 71, top, 0.0F, 0.0F, 144, 123, 256, 256);    //BACKGROUND GUI
            gui.text(fontrenderer, "Mob Health Bar", screenWidth / 2 + 4 - fontrenderer.width("Mob Health Bar") / 2, screenHeight / 2 + 5, txtColor, false);   //COMPONENT NAME
            gui.text(fontrenderer, "Type", screenWidth / 2 - 66, screenHeight / 2 + 56, txtColor, false); //HP BAR TYPE
            // Value labels are centred on the column at width / 2 + 47 by subtracting half their
            // measured width. The arrow buttons at +25 and +63 or +64 sit on either side of that
            // column.
            gui.text(fontrenderer, String.valueOf(ModConfigs.SELECTED_HP_BAR), screenWidth / 2 + 47 - fontrenderer.width(String.valueOf(ModConfigs.SELECTED_HP_BAR)) / 2, screenHeight / 2 + 56, txtColor, false);
            String signX = "";
            if (ModConfigs.XPOS < 0) {
                signX = "-";
            }
            gui.text(fontrenderer, "X Position", screenWidth / 2 - 66, screenHeight / 2 + 67, txtColor, false);
            // The sign is added by hand in front of the absolute value. The centring width is
            // measured from String.valueOf, which includes the minus, so both strings have the
            // same length.
            gui.text(fontrenderer, signX + Math.abs(ModConfigs.XPOS), screenWidth / 2 + 47 - fontrenderer.width(String.valueOf(ModConfigs.XPOS)) / 2, screenHeight / 2 + 68, txtColor, false);
            String signY = "";
            if (ModConfigs.YPOS < 0) {
                signY = "-";
            }
            gui.text(fontrenderer, "Y Position", screenWidth / 2 - 66, screenHeight / 2 + 79, txtColor, false);
            gui.text(fontrenderer, signY + Math.abs(ModConfigs.YPOS), screenWidth / 2 + 47 - fontrenderer.width(String.valueOf(ModConfigs.YPOS)) / 2, screenHeight / 2 + 80, txtColor, false);
            gui.text(fontrenderer, "Scale", screenWidth / 2 - 66, screenHeight / 2 + 91, txtColor, false);
            gui.text(fontrenderer, df.format(ModConfigs.SCALE_HP_BAR), screenWidth / 2 + 47 - fontrenderer.width(df.format(ModConfigs.SCALE_HP_BAR)) / 2, screenHeight / 2 + 92, txtColor, false);
            gui.text(fontrenderer, "Render Distance", screenWidth / 2 - 66, screenHeight / 2 + 103, txtColor, false);
            gui.text(fontrenderer, String.valueOf(ModConfigs.RENDER_DISTANCE), screenWidth / 2 + 47 - fontrenderer.width(String.valueOf(ModConfigs.RENDER_DISTANCE)) / 2, screenHeight / 2 + 104, txtColor, false);
            gui.text(fontrenderer, "Show", screenWidth / 2 - 2 - fontrenderer.width("Show") / 2, screenHeight / 2 + 115, txtColor, false);

            // Preview values are fixed: a mob with 20 maximum health at 15. Only the style number
            // comes from the config.
            int HpBarType = ModConfigs.SELECTED_HP_BAR;
            float vit = 20;
            float hp = 15;
            // Fill width is the bar's inner pixel length scaled by hp / vit. Here 121 / 20 = 6.05
            // and 15 * 6.05 = 90.75, which floors to 90 pixels.
            float widthMultiplier = 121f / vit;
            int currentWidth = (int) Math.floor(hp * widthMultiplier);
            boolean textName = true;
            boolean textHp = true;
            float scaleText = 0.7F;
            float translateTextX = 0;
            float translateText = 11;
            int startFrom = 3;
            // Clamped at zero so a negative fill could not shift the cover blit left or make its
            // width exceed the frame.
            int tempCurrentWidth = Math.max(0, currentWidth);
            // Most styles draw three layers: the full frame, then on a new stratum the fill
            // cropped to currentWidth, then a slice of MobHealthBar.HpBarGuiBG that covers the
            // frame from the fill's right end onward. startFrom is the gap between the frame's
            // left edge and the fill's left edge, so the cover starts where the fill stops.
            switch (HpBarType) {
                case 2 -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 53;
                    translateTextX = 61;

                    // Style 2 uses the frame at v 20 and the fill at v 32; the fill is inset 3
                    // pixels right and 2 down from the frame.
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 20.0F, 126, 11, 256, 256);   //BGBar
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0.0F, 32.0F, currentWidth, 7, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    // With a 90-pixel fill, the cover starts at width / 2 + 4 - 65 + 93 = width /
                    // 2 + 32, reads from u 93, and is 126 - 90 = 36 wide. It repaints the part of
                    // the frame past the fill.
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 20.0F, 126 - tempCurrentWidth, 11, 256, 256);    //BGBar
                }

                case 3 -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 54;
                    translateTextX = 61;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 40.0F, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23, 0.0F, 53.0F, currentWidth, 6, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 40.0F, 126 - tempCurrentWidth, 12, 256, 256);    //BGBar
                }

                // Styles 4 and 14 draw the same bar; 14 differs only in the extra " in %" line
                // added after the switch. Here 99 / 20 * 15 = 74.25 gives a 74-pixel fill and a
                // cover 101 - 74 = 27 wide. startFrom is 1 because the fill is inset by a single
                // pixel.
                case 4, 14 -> {
                    widthMultiplier = 99f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 6 - 52, screenHeight / 2 + 14 + 20, 0.0F, 62.0F, 101, 9, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 6 - 51, screenHeight / 2 + 14 + 21, 0.0F, 72.0F, currentWidth, 7, 256, 256);
                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 6 - 52 + tempCurrentWidth + startFrom, screenHeight / 2 + 14 + 20, tempCurrentWidth + startFrom, 62.0F, 101 - tempCurrentWidth, 9, 256, 256);    //BGBar
                }

                // Styles 5 to 7 use a 118-pixel inner length: 118 / 20 * 15 = 88.5, floored to 88.
                case 5 -> {
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.85F;
                    translateText = 11;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 80.0F, 126, 12, 256, 256);       //BGBar
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0.0F, 92.0F, currentWidth, 7, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 80.0F, 126 - tempCurrentWidth, 12, 256, 256);    //BGBar
                }

                case 6 -> {
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 100.0F, 126, 12, 256, 256);       //BGBar
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23, 0.0F, 113.0F, currentWidth, 7, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 100.0F, 126 - tempCurrentWidth, 12, 256, 256);    //BGBar
                }

                // This fill is inset 2 pixels and is 8 tall, so startFrom is 2 here rather than 3.
                case 7 -> {
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 120.0F, 126, 12, 256, 256);        //BGBar
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 63, screenHeight / 2 + 13 + 22, 0.0F, 133.0F, currentWidth, 8, 256, 256);
                    startFrom = 2;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 120.0F, 126 - tempCurrentWidth, 12, 256, 256);    //BGBar
                }

                // Style 8 is a 14-pixel icon filled horizontally: 11 / 20 * 15 = 8.25 gives 8
                // pixels, and the cover is 14 - 8 = 6 wide.
                case 8 -> {
                    widthMultiplier = 11f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 3, screenHeight / 2 + 13 + 20, 0.0F, 142.0F, 14, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 2, screenHeight / 2 + 11 + 22, 0.0F, 154.0F, currentWidth, 12, 256, 256);
                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 3 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 142.0F, 14 - tempCurrentWidth, 12, 256, 256);
                }

                // Style 9 fills the 14-pixel icon from the bottom. 14 / 20 * 15 = 10.5 gives
                // currentWidth 10, and hp - currentWidth = 5 is the number of rows left unfilled.
                case 9 -> {
                    widthMultiplier = 14f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 3, screenHeight / 2 + 13 + 20, 0.0F, 142.0F, 14, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    // The fill moves down 5 rows and reads from v 154 + 5 = 159 with height 12 - 5
                    // = 7, so the top 5 rows of the fill are skipped.
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 2, (int) (screenHeight / 2 + 11 + 22 + (hp - currentWidth)), 0.0F, (int) (154 + (hp - currentWidth)), 14, (int) (12 - (hp - currentWidth)), 256, 256);
                    startFrom = 1;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    // The cover here is the top 5 rows of the icon at a fixed place, not a slice
                    // placed after the fill.
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 3, screenHeight / 2 + 13 + 20, 0.0F, 142.0F, 14, 5, 256, 256);
                }

                // Styles 10 and 12 use 105 / 20 * 15 = 78.75, giving 78 pixels; styles 11 and 13
                // use 103, giving 77. The frame x shifts (-55 or -57) to match each sheet region.
                case 10 -> {
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 55, screenHeight / 2 + 13 + 20, 0.0F, 166.0F, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 52, screenHeight / 2 + 13 + 22, 0.0F, 178.0F, currentWidth, 8, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 55 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 166.0F, 126 - tempCurrentWidth, 12, 256, 256);
                }

                case 11 -> {
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 57, screenHeight / 2 + 13 + 20, 0.0F, 186.0F, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 54, screenHeight / 2 + 13 + 22, 0.0F, 198.0F, currentWidth, 8, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 57 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 186.0F, 126 - tempCurrentWidth, 12, 256, 256);
                }

                case 12 -> {
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 55, screenHeight / 2 + 13 + 20, 0.0F, 206.0F, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 52, screenHeight / 2 + 13 + 22, 0.0F, 218.0F, currentWidth, 8, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 55 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 206.0F, 126 - tempCurrentWidth, 12, 256, 256);
                }

                case 13 -> {
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85F;
                    translateText = 5;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 57, screenHeight / 2 + 13 + 20, 0.0F, 226.0F, 126, 12, 256, 256);
                    disableBlend();
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 54, screenHeight / 2 + 13 + 22, 0.0F, 238.0F, currentWidth, 8, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);
                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 57 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 226.0F, 126 - tempCurrentWidth, 12, 256, 256);
                }
                // Style 1 and any number with no case of its own fall here. This branch does not
                // call disableBlend, and it ends with an extra nextStratum, so the text after the
                // switch goes onto a fresh stratum above the bar.
                default -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7F;
                    translateText = 53;
                    translateTextX = 61;

                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20, 0.0F, 0.0F, 126, 11, 256, 256); //BGBar
                    gui.nextStratum(); //FGBar
                    gui.blit(RenderPipelines.GUI_TEXTURED, HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0.0F, 12.0F, currentWidth, 7, 256, 256);
                    startFrom = 3;
                    tempCurrentWidth = Math.max(0, currentWidth);

                    gui.blit(RenderPipelines.GUI_TEXTURED, MobHealthBar.HpBarGuiBG, screenWidth / 2 + 4 - 65 + tempCurrentWidth + startFrom, screenHeight / 2 + 13 + 20, tempCurrentWidth + startFrom, 0.0F, 126 - tempCurrentWidth, 11, 256, 256); //BGBar
                    gui.nextStratum();
                }
            }

            // Every branch sets textName to true, so the sample name is drawn for each style.
            if (textName) {
                gui.text(fontrenderer, "Mob Name", screenWidth / 2 + 6 - fontrenderer.width("Mob Name") / 2, screenHeight / 2 + 24, txtColor2, false);
                // Style 14 shows its value line under the name. The offset is measured from "in %"
                // without the leading space.
                if (ModConfigs.SELECTED_HP_BAR == 14) {
                    gui.text(fontrenderer, " in %", screenWidth / 2 + 6 - fontrenderer.width("in %") / 2, screenHeight / 2 + 44, txtColor2);
                }
            }

            // The sample's health, written as the bar in the world writes it, is drawn scaled and
            // moved onto the bar; the popMatrix that follows removes the scale and translate.
            if (textHp) {
                // textHp is true only for the default, 2, 3 and 5 branches. Scale is applied
                // before translate, so the translate and the text position are both scaled. For
                // the default, the text moves right by 0.7 * 61 ≈ 42.7 and down by 0.7 * 53 ≈ 37.1
                // on screen.
                matrixStackIn.scale(scaleText, scaleText);
                matrixStackIn.translate(translateTextX, translateText);
                String hpText = ForgeRegistryEvents.healthText(hp, vit);
                gui.text(fontrenderer, hpText, screenWidth / 2 - fontrenderer.width(hpText) / 2, screenHeight / 2 + 44, txtColor2, false);
            }
            matrixStackIn.popMatrix();
        } catch (Exception e){
        }
        // Called after the panel so the buttons draw over the preview. Because the catch above
        // swallows any exception from the preview, the widgets are still drawn when the preview
        // fails.
        super.extractRenderState(gui, mouseX, mouseY, partialTick);
    }

    /**
     * Returning true makes the game treat this as a pausing screen while it is open.
     */
    @Override
    public boolean isPauseScreen() {
        return true;
    }

    // Intentionally does nothing.
    public static void disableBlend() {
    }
}
