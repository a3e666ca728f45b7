// Stand-in for Minecraft's client (the game is not served here): what the mod reads of it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    public static Minecraft instance = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    /**
     * Never null here; the game's player is null outside a world.
     */
    public final LocalPlayer player = new LocalPlayer();
    public Entity crosshairPickEntity;

    public static Minecraft getInstance() {
        return instance;
    }
}
