/*
 * Collects default settings: each call appends the pair to the list and one matching line to the
 * default file text, so both keep the order of the calls.
 */
package drarivio.mobhealthbar.configs;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the default of each setting, in the order added, and the default file text that
 * SimpleConfig writes when the file is missing: a line a pair, as changeConfig writes them.
 */
public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private String configContents = "";

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
        configsList.add(keyValuePair);
        // For the pair ("k", 1) with type "int", the line is "k=1 #int | default: 1"; SimpleConfig
        // cuts the value at the space before #.
        configContents += keyValuePair.getFirst() + "=" + keyValuePair.getSecond() + " #" + type + " | default: " + keyValuePair.getSecond() + "\n";
    }

    public String getConfigContents() {
        return configContents;
    }
}
