/*
 * Checks that a start reads the settings file and registers exactly the chooser key.
 */
package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import drarivio.mobhealthbar.configs.ModConfigs;

class StartTest {

    @Test
    void startLoadsTheSettingsAndRegistersTheChooserKey() throws Exception {
        // TOGGLE is set against its default, so the check below passes only if the start reread
        // the file.
        ModConfigs.TOGGLE = false;
        List<String> start = Game.fresh();

        assertTrue(ModConfigs.TOGGLE, "settings were not read");
        assertEquals(List.of("key mapping 'Open Health Bar Chooser' on key 72 in 'Mob Health Bar'"), start);
    }
}
