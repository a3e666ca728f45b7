/*
 * Keeps the mod's settings as mutable static fields that are filled from a properties-style file
 * at startup and can be written back later. registerConfigs must run first. It lists every key
 * with its default and type label in a ModConfigProvider, requests the SimpleConfig built from
 * that provider, and then copies each value into its field. changeConfig goes the other way and
 * overwrites the file with the fields' current values. The same thirteen keys appear in
 * createConfigs, assignConfigs and changeConfig, so a renamed or added setting has to change in
 * all three.
 */
package drarivio.mobhealthbar.configs;

import com.mojang.datafixers.util.Pair;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import drarivio.mobhealthbar.MobHealthBar;

public class ModConfigs {
    /**
     * Null until registerConfigs has run; assignConfigs reads every setting through it.
     */
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    /**
     * These initializers only hold until assignConfigs replaces them with loaded values. Other
     * code reads and writes the fields directly, and changeConfig saves whatever they hold at that
     * moment.
     */
    public static int SELECTED_HP_BAR = 1;
    public static int XPOS = 0;
    public static int YPOS = 0;
    public static int RENDER_DISTANCE = 2000;
    public static double SCALE_HP_BAR = 1;
    public static boolean SHOW_NAME = true;
    public static boolean SHOW_HP = true;
    public static boolean SHOW_ON_AGGRO = true;
    public static boolean TOGGLE = false;
    public static boolean SHOW_BAR = true;
    public static boolean SHOW_DAMAGED = false;
    public static boolean SHOW_HOVERED_MOB = false;
    public static String BLACKLIST = "minecraft:ender_dragon";


    /**
     * Rebuilds the whole file from the fields instead of editing single lines, writing one
     * key=value line per setting followed by a type and default note. An IOException from opening
     * the file is caught and printed, so it never reaches the caller despite the throws clause.
     */
    public static void changeConfig() throws IOException {
        try {
            Path path = FabricLoader.getInstance().getConfigDir();
            String filename = "mobhealthbarconfig.properties";
            FileWriter fw = new FileWriter(String.valueOf(path.resolve(filename)), false); // true to append
            PrintWriter pw = new PrintWriter(fw, false);

            pw.println("mobhealthbar.hpbar.selected=" + SELECTED_HP_BAR + " #int | default: 1");
            pw.println("mobhealthbar.hpbar.xpos=" + XPOS + " #int | default: 0");
            pw.println("mobhealthbar.hpbar.ypos=" + YPOS + " #int | default: 0");
            pw.println("mobhealthbar.hpbar.render_distance=" + RENDER_DISTANCE + " #int | default: 2000");
            pw.println("mobhealthbar.hpbar.scale=" + SCALE_HP_BAR + " #double | default: 1.0d");
            pw.println("mobhealthbar.hpbar.toggle=" + TOGGLE + " #boolean | default: true");
            pw.println("mobhealthbar.hpbar.show_name=" + SHOW_NAME + " #boolean | default: true");
            pw.println("mobhealthbar.hpbar.show_hp=" + SHOW_HP + " #boolean | default: true");
            pw.println("mobhealthbar.hpbar.show_on_aggro=" + SHOW_ON_AGGRO + " #boolean | default: false");
            pw.println("mobhealthbar.hpbar.blacklist=" + BLACKLIST + " #String | default: minecraft:ender_dragon");
            pw.println("mobhealthbar.hpbar.bar=" +SHOW_BAR + " #boolean | default: true");
            pw.println("mobhealthbar.hpbar.damaged=" +SHOW_DAMAGED + " #boolean | default: false");
            pw.println("mobhealthbar.hpbar.hovered=" + SHOW_HOVERED_MOB + " #boolean | default: false");
            // The PrintWriter was made without auto-flush, so closing it is what flushes the
            // buffered lines to the file.
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void registerConfigs(){
        configs = new ModConfigProvider();
        createConfigs();

        // The config name is MODID plus "config", which gives mobhealthbarconfig. createConfigs
        // must run before this so the provider already holds every default.
        CONFIG = SimpleConfig.of(MobHealthBar.MODID + "config").provider(configs).request();

        assignConfigs();
    }

    private static void createConfigs() {
        // Each entry pairs a key with its default value and a type label. The same defaults are
        // passed again to getOrDefault in assignConfigs.
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.selected", 1), "int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.xpos", 0), "int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.ypos", 0), "int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.render_distance", 2000), "int");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.scale", 1.0D), "double");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.toggle", true), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_name", true), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_hp", true), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.show_on_aggro", false), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.blacklist", "minecraft:ender_dragon"), "String");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.bar", true), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.damaged", false), "boolean");
        configs.addKeyValuePair(new Pair<>("mobhealthbar.hpbar.hovered", false), "boolean");
    }

    private static void assignConfigs() {
        // Each read passes the same literal default that createConfigs registered for that key.
        SELECTED_HP_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.selected", 1);
        XPOS = CONFIG.getOrDefault("mobhealthbar.hpbar.xpos", 0);
        YPOS = CONFIG.getOrDefault("mobhealthbar.hpbar.ypos", 0);
        RENDER_DISTANCE = CONFIG.getOrDefault("mobhealthbar.hpbar.render_distance", 2000);
        SCALE_HP_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.scale", 1.0D);
        TOGGLE = CONFIG.getOrDefault("mobhealthbar.hpbar.toggle", true);
        SHOW_NAME = CONFIG.getOrDefault("mobhealthbar.hpbar.show_name", true);
        SHOW_HP = CONFIG.getOrDefault("mobhealthbar.hpbar.show_hp", true);
        SHOW_ON_AGGRO = CONFIG.getOrDefault("mobhealthbar.hpbar.show_on_aggro", false);
        BLACKLIST = CONFIG.getOrDefault("mobhealthbar.hpbar.blacklist", "minecraft:ender_dragon");
        SHOW_BAR = CONFIG.getOrDefault("mobhealthbar.hpbar.bar", true);
        SHOW_DAMAGED = CONFIG.getOrDefault("mobhealthbar.hpbar.damaged", false);
        SHOW_HOVERED_MOB = CONFIG.getOrDefault("mobhealthbar.hpbar.hovered", false);

        // Reports the number of entries registered in createConfigs, thirteen here, not a count of
        // values that were actually read from the file.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
