/*
 * Loads key=value text from a file in the loader's config folder into a map of strings and
 * converts a value only when it is looked up. Callers chain of, provider and request, in that
 * order. The typed getOrDefault methods fall back to the given default.
 */
package drarivio.mobhealthbar.configs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads NAME.properties in the config folder, writing the provider's defaults there first when the
 * file is missing. Each line is key=value, and the " #..." that changeConfig writes after a value
 * is not part of it. A missing key, or a value that does not parse as the default's type, gives
 * the default.
 */
public class SimpleConfig {
    private final String filename;
    private final Map<String, String> config = new HashMap<>();
    private ModConfigProvider provider;

    private SimpleConfig(String filename) {
        this.filename = filename + ".properties";
    }

    public static SimpleConfig of(String filename) {
        return new SimpleConfig(filename);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(filename);
        try {
            // The provider is used only here, so it must be set before request whenever the file
            // may be missing.
            if (!Files.exists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, provider.getConfigContents());
            }
            for (String line : Files.readAllLines(path)) {
                int equals = line.indexOf('=');
                // A line with no '=', or one that starts with '=', is skipped. The first '='
                // splits the line, so "a=b=c" gives key a and value b=c. A repeated key keeps its
                // last value.
                if (equals > 0) {
                    config.put(line.substring(0, equals).trim(), line.substring(equals + 1).split(" #")[0].trim());
                }
            }
        } catch (IOException e) {
            // A failed write or read leaves the map empty, so every lookup gives its default.
            e.printStackTrace();
        }
        return this;
    }

    public String getOrDefault(String key, String def) {
        return config.getOrDefault(key, def);
    }

    public int getOrDefault(String key, int def) {
        try {
            // A missing key passes null, which Integer.parseInt rejects with
            // NumberFormatException, so it too gives the default.
            return Integer.parseInt(config.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getOrDefault(String key, double def) {
        try {
            return Double.parseDouble(config.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return def;
        }
    }

    public boolean getOrDefault(String key, boolean def) {
        String value = config.get(key);
        // Only true or false, in any case, are read; anything else, such as yes, gives the default
        // rather than false.
        return value != null && value.matches("(?i)true|false") ? Boolean.parseBoolean(value) : def;
    }
}
