/*
 * Places mobs by id, health, max health and distance, then checks the world quads and texts of a
 * bar and which mobs the settings let through.
 */
package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import drarivio.mobhealthbar.configs.ModConfigs;

class HpBarTest {

    @BeforeEach
    void start() throws Exception {
        Game.fresh();
    }

    @Test
    void aBarIsDrawnWithItsLayersFillAndText() {
        // At type 1 and 15 of 20, the fill is floor(15 * 121 / 20) = 90 wide, so the background
        // resumes at x 32 with u 93.
        assertEquals(List.of("mob minecraft:zombie 15/20 at 5 blocks",
                "world quad mobhealthbar:textures/gui/hpbar.png uv 0,0 to 126,11 corners -61,110 to 65,99",
                "world quad mobhealthbar:textures/gui/hpbar.png uv 0,12 to 90,19 corners -58,108 to 32,101",
                "world quad mobhealthbar:textures/gui/hpbar_bg.png uv 93,0 to 129,11 corners 32,110 to 68,99",
                "world text 'Zombie' at -12,119",
                "world text '15/20' at 32.2,105.9",
                "screen: none"), Game.play("mob minecraft:zombie 15 20 5"));

        ModConfigs.SELECTED_HP_BAR = 14;
        ModConfigs.SCALE_HP_BAR = 2;
        ModConfigs.XPOS = 10;
        // Type 14 uses type 4's row, which is full at 99, and adds the percentage.
        assertTrue(Game.play("mob minecraft:skeleton 20 20 5").containsAll(List.of(
                "world quad mobhealthbar:textures/gui/hpbar.png uv 0,72 to 99,79 corners -70,118 to 128,104",
                "world text '100 %' at 2,100")));
    }

    @Test
    void theSettingsHideTheBarsTheyShould() {
        // These mobs stay in the world across steps: a damaged zombie, an aggro skeleton, a
        // looked-at creeper, and a spider whose squared distance, 2500, is past the default limit.
        Game.play("mob minecraft:zombie 15 20 5", "mob minecraft:skeleton 20 20 8 aggro", "mob minecraft:creeper 20 20 6 look", "mob minecraft:spider 20 20 50");
        assertEquals("zombie skeleton creeper", barred());

        ModConfigs.BLACKLIST = "minecraft:ender_dragon, minecraft:zombie";
        assertEquals("skeleton creeper", barred());
        ModConfigs.BLACKLIST = "";
        ModConfigs.SHOW_ON_AGGRO = true;
        assertEquals("skeleton", barred());
        ModConfigs.SHOW_DAMAGED = true;
        // The filters combine with or: either aggro or damage lets a mob through.
        assertEquals("zombie skeleton", barred());
        ModConfigs.SHOW_ON_AGGRO = false;
        ModConfigs.SHOW_DAMAGED = false;
        ModConfigs.SHOW_HOVERED_MOB = true;
        assertEquals("creeper", barred());
        ModConfigs.TOGGLE = false;
        assertEquals("", barred());
    }

    /** The mobs that got a bar in a new frame, by name. */
    private static String barred() {
        List<String> frame = Game.play("key 0");
        // Name lines have no slash, unlike the current/max text, so they name the mobs that got a
        // bar.
        return frame.stream().filter(line -> line.startsWith("world text '") && !line.contains("/"))
                .map(line -> line.split("'")[1].toLowerCase()).collect(Collectors.joining(" "));
    }
}
