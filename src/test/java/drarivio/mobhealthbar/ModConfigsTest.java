/*
 * Checks that saved settings come back after a restart, and that an unparsable value falls back to
 * its default without stopping the other lines from loading.
 */
package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import drarivio.mobhealthbar.configs.ModConfigs;

class ModConfigsTest {

    @Test
    void changedSettingsComeBackAtTheNextStart() throws Exception {
        Game.fresh();
        assertEquals(13, Files.readAllLines(Game.SETTINGS).size());
        ModConfigs.SELECTED_HP_BAR = 7;
        ModConfigs.XPOS = -3;
        ModConfigs.SCALE_HP_BAR = 1.25;
        ModConfigs.TOGGLE = false;
        ModConfigs.BLACKLIST = "minecraft:zombie,minecraft:creeper";
        // After saving, each field is set back, so the values checked after the restart can only
        // come from the file.
        ModConfigs.changeConfig();
        ModConfigs.SELECTED_HP_BAR = 1;
        ModConfigs.XPOS = 0;
        ModConfigs.SCALE_HP_BAR = 1;
        ModConfigs.TOGGLE = true;
        ModConfigs.BLACKLIST = "";

        Main.start();

        assertEquals(7, ModConfigs.SELECTED_HP_BAR);
        assertEquals(-3, ModConfigs.XPOS);
        assertEquals(1.25, ModConfigs.SCALE_HP_BAR);
        assertFalse(ModConfigs.TOGGLE);
        assertEquals("minecraft:zombie,minecraft:creeper", ModConfigs.BLACKLIST);
    }

    @Test
    void aValueThatDoesNotParseGivesTheDefault() throws Exception {
        Game.fresh();
        // Each pattern ends with the space before " #", so it replaces only the value. The valid
        // show_hp change proves the file was still read.
        String text = Files.readString(Game.SETTINGS)
                .replace("selected=1 ", "selected=abc ")
                .replace("scale=1.0 ", "scale=big ")
                .replace("toggle=true ", "toggle=yes ")
                .replace("show_hp=true ", "show_hp=false ");
        Files.writeString(Game.SETTINGS, text);

        Main.start();

        assertEquals(1, ModConfigs.SELECTED_HP_BAR);
        assertEquals(1.0, ModConfigs.SCALE_HP_BAR);
        assertTrue(ModConfigs.TOGGLE);
        assertFalse(ModConfigs.SHOW_HP, "the other lines still load");
    }
}
