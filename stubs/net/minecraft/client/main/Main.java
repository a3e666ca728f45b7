// Stand-in for the game's start (Minecraft and Fabric Loader are not served here). It does the
// loader's and the game's part and no more: it loads the mod as fabric.mod.json says, then reads
// one action a line from standard input, runs a frame after each and prints what the mod drew.
//   key CODE                                  press and release a GLFW key code
//   click X Y                                 left-click the open screen at that GUI position
//   mob TYPE HEALTH MAX DISTANCE [aggro] [look]  add a living entity in front of the player
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.joml.Matrix4f;

public class Main {
    private static final LivingEntityRenderer<LivingEntity, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> RENDERER = new LivingEntityRenderer<>();
    private static final ItemInHandRenderer HANDS = new ItemInHandRenderer();
    private static final List<LivingEntity> MOBS = new ArrayList<>();
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Unlike the game's Main, this ignores launch arguments and opens no window; actions come from
     * standard input until it ends.
     */
    public static void main(String[] args) throws Exception {
        start().forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                step(line).forEach(System.out::println);
            }
        }
    }

    /** A new game: loads the mod's language, then runs the main entrypoints and the client ones. */
    public static List<String> start() throws Exception {
        Minecraft.instance = new Minecraft();
        KeyMapping.ALL.clear();
        MOBS.clear();
        JsonObject mod = json("/fabric.mod.json");
        // Only en_us is loaded, and only the mod's own file, whereas the game loads the chosen
        // language over en_us from every mod and from itself.
        JsonObject language = json("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        Component.LANGUAGE.clear();
        language.entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry must name a class with a public no-argument constructor; Fabric Loader's
        // default adapter also accepts Class::member references, which fail here.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        List<String> out = new ArrayList<>();
        for (KeyMapping mapping : KeyMapping.ALL) {
            Identifier category = mapping.category.id();
            out.add("key mapping '" + Component.translatable(mapping.name).getString() + "' on key " + mapping.key
                    + " in '" + Component.translatable("key.category." + category.namespace() + "." + category.path()).getString() + "'");
        }
        return out;
    }

    /** Runs one action, then a frame; returns what the frame drew. */
    public static List<String> step(String line) {
        String[] words = line.trim().split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        Screen screen = minecraft.gui.screen;
        int key = -1;
        switch (words[0]) {
            case "key" -> {
                key = Integer.parseInt(words[1]);
                if (screen != null) {
                    screen.keyPressed(new KeyEvent(key));
                } else {
                    KeyMapping.set(key, true);
                }
            }
            case "click" -> {
                if (screen != null) {
                    screen.mouseClicked(new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0), false);
                }
            }
            case "mob" -> {
                Mob mob = new Mob(new EntityType(Identifier.parse(words[1])), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Double.parseDouble(words[4]));
                List<String> flags = List.of(words).subList(5, words.length);
                if (flags.contains("aggro")) {
                    mob.setTarget(minecraft.player);
                }
                if (flags.contains("look")) {
                    minecraft.crosshairPickEntity = mob;
                }
                MOBS.add(mob);
            }
            default -> {
                return List.of("unknown action: " + line);
            }
        }
        List<String> out = frame();
        // A key pressed here is down for exactly one frame and is then released, whereas the game
        // keeps it down until its release event.
        if (key >= 0) {
            KeyMapping.set(key, false);
        }
        return out;
    }

    private static List<String> frame() {
        Minecraft minecraft = Minecraft.getInstance();
        List<String> out = new ArrayList<>();
        SubmitNodeCollector collector = new SubmitNodeCollector(out);
        CameraRenderState camera = new CameraRenderState();
        for (LivingEntity mob : MOBS) {
            out.add("mob " + EntityType.getKey(mob.getType()) + " " + number(mob.getHealth()) + "/" + number(mob.getMaxHealth()) + " at " + number((float) mob.z) + " blocks");
            LivingEntityRenderState state = new LivingEntityRenderState();
            RENDERER.extractRenderState(mob, state, 0);
            PoseStack pose = new PoseStack();
            pose.translate(0, 0, (float) mob.z);
            collector.entity = new Matrix4f(pose.last().pose()).invert();
            RENDERER.submit(state, pose, collector, camera);
        }
        HANDS.submitHandsWithItems(0, new PoseStack(), collector, minecraft.player, 15728880);
        Screen screen = minecraft.gui.screen;
        if (screen != null) {
            GuiGraphicsExtractor gui = new GuiGraphicsExtractor(out);
            screen.extractBackground(gui, 0, 0, 0);
            screen.extractRenderState(gui, 0, 0, 0);
        }
        out.add("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
        return out;
    }

    public static String number(float value) {
        return NUMBER.format(value);
    }

    public static String texture(Identifier texture) {
        return texture + (textureSize(texture) == null ? " (missing texture)" : "");
    }

    /** The width and height in the PNG's header, or null when the jar lacks the texture. */
    public static int[] textureSize(Identifier texture) {
        try (InputStream png = Main.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            if (png == null) {
                return null;
            }
            DataInputStream header = new DataInputStream(png);
            header.skipNBytes(16);
            return new int[] {header.readInt(), header.readInt()};
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = Main.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
