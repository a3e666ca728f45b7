/*
 * Drives the chooser with key presses and clicks at fixed GUI positions, checking what each
 * control changes, its bounds and what is drawn. Each test starts from a fresh default settings
 * file.
 */
package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import drarivio.mobhealthbar.configs.ModConfigs;

class HpBarChooserTest {

    @BeforeEach
    void openChooser() throws Exception {
        Game.fresh();
    }

    @Test
    void theKeyOpensTheChooserWithItsPreviewAndEscapeSaves() throws Exception {
        // Key 72 is the chooser's mapping, as StartTest shows it registered.
        List<String> open = Game.play("key 72");
        assertTrue(open.contains("screen: Health Bar Chooser"));
        assertTrue(open.contains("blit mobhealthbar:textures/gui/hpbar_choose.png at 142,91 uv 0,0 size 144x123"));
        assertTrue(open.contains("blit mobhealthbar:textures/gui/hpbar.png at 155,123 uv 0,12 size 90x7"));
        assertTrue(open.contains("text '15/20' at 181.3,129.5 scale 0.7"), "the sample's health lands on the bar");

        // Going from type 1 to 2 leaves the sample text in place, because both rows share one text
        // offset and scale.
        assertTrue(Game.play("click 280 150").contains("text '15/20' at 181.3,129.5 scale 0.7"));
        assertTrue(Game.play("key 256").contains("screen: none"));
        // The trailing space is the one before " #", so this matches the whole value 2.
        assertTrue(Files.readString(Game.SETTINGS).contains("mobhealthbar.hpbar.selected=2 "));
    }

    @Test
    void eachArrowMovesItsSettingOnceAClickWithinItsBounds() {
        // At type 1 the lowering arrow stays at 1, so two raises reach 3; later, three lowers from
        // 3 stop at 1.
        Game.play("key 72", "click 241 150", "click 280 150", "click 280 150");
        assertEquals(3, ModConfigs.SELECTED_HP_BAR);
        Game.play("click 241 150", "click 241 150", "click 241 150");
        assertEquals(1, ModConfigs.SELECTED_HP_BAR);
        ModConfigs.SELECTED_HP_BAR = 14;
        Game.play("click 280 150");
        assertEquals(14, ModConfigs.SELECTED_HP_BAR);

        // This lowers XPOS once, then lowers, raises and lowers YPOS, one each time.
        Game.play("click 241 161", "click 241 173", "click 279 173", "click 241 173");
        assertEquals(-1, ModConfigs.XPOS);
        assertEquals(-1, ModConfigs.YPOS);

        Game.play("click 279 185");
        assertEquals(1.05, ModConfigs.SCALE_HP_BAR, 1e-9);
        ModConfigs.SCALE_HP_BAR = 0.5;
        for (int i = 0; i < 11; i++)
            Game.play("click 241 185");
        assertEquals(0, ModConfigs.SCALE_HP_BAR, 1e-9, "the steps' rounding does not take the scale below 0");

        Game.play("click 279 197");
        assertEquals(2100, ModConfigs.RENDER_DISTANCE);
        ModConfigs.RENDER_DISTANCE = 100;
        Game.play("click 241 197", "click 241 197");
        // From 100, two lowering clicks end at 0, not below.
        assertEquals(0, ModConfigs.RENDER_DISTANCE);
    }

    @Test
    void eachSwitchFlipsItsFlagOnceAClickAndShowsIt() {
        Game.play("key 72");
        List<String> frame = Game.play("click 279 100", "click 160 220", "click 210 220", "click 260 220", "click 160 236", "click 210 236", "click 260 236");

        assertEquals(List.of(false, false, false, false, true, true, true), List.of(ModConfigs.TOGGLE, ModConfigs.SHOW_HP, ModConfigs.SHOW_NAME,
                ModConfigs.SHOW_BAR, ModConfigs.SHOW_ON_AGGRO, ModConfigs.SHOW_DAMAGED, ModConfigs.SHOW_HOVERED_MOB));
        // Here v 15 is the switch's off half; the first Show button shows its off half at v 20 and
        // the last its on half at v 0.
        assertTrue(frame.contains("blit mobhealthbar:textures/gui/on_off.png at 272,93 uv 0,15 size 15x15"));
        assertTrue(frame.contains("blit mobhealthbar:textures/gui/old_button.png at 142,213 uv 0,20 size 52x20"));
        assertTrue(frame.contains("blit mobhealthbar:textures/gui/old_button.png at 240,233 uv 0,0 size 46x20"));
    }
}
