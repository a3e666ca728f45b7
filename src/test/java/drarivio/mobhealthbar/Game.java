/*
 * Runs the test game's start and its steps. fresh deletes the settings file first, so the defaults
 * are written anew. play feeds the actions in order and keeps only the last frame's lines.
 */
package drarivio.mobhealthbar;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

/** Drives the stand-in game's start as a user would, from a game folder with no settings file. */
final class Game {
    static final Path SETTINGS = Path.of("config", "mobhealthbarconfig.properties");

    static List<String> fresh() throws Exception {
        Files.deleteIfExists(SETTINGS);
        return Main.start();
    }

    /** Runs each action with its frame; returns the last frame's lines. */
    static List<String> play(String... actions) {
        List<String> out = new ArrayList<>();
        for (String action : actions) {
            out = Main.step(action);
        }
        return out;
    }
}
