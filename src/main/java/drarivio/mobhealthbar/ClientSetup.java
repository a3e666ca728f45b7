/*
 * Registers one key mapping under a mod-specific key category at client startup, and opens the
 * health bar chooser screen while that key is held. keyPressed reads the mapping that
 * onInitializeClient stores, so it must only run after client initialization, or
 * OPEN_CHOOSER_WINDOW is still null.
 */
package drarivio.mobhealthbar;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class ClientSetup implements ClientModInitializer {

    public static final String MOD_KEY_STRING = "category";
    public static final KeyMapping.Category MOD_KEY = new KeyMapping.Category(Identifier.fromNamespaceAndPath(MobHealthBar.MODID, MOD_KEY_STRING));
    public static KeyMapping OPEN_CHOOSER_WINDOW;
    public static final Identifier HP_BAR_CHOOSE = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/hpbar_choose.png");

    @Override
    public void onInitializeClient() {
        // Raw key code 72 is only the default binding; players can rebind it under the category
        // built from MOD_KEY_STRING.
        OPEN_CHOOSER_WINDOW = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.mobhealthbar.chooser", InputConstants.Type.KEYSYM, 72, MOD_KEY));
    }

    public static void keyPressed() {
        if (OPEN_CHOOSER_WINDOW.isDown()) {
            Minecraft.getInstance().gui.setScreen(new HpBarChooser());
        }
    }

}
