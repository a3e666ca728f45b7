/*
 * Runs the mod's common initialization, which loads the configuration into ModConfigs, and holds
 * the texture identifiers for the health bar and its background along with the shared maxHpBars
 * count.
 */
package drarivio.mobhealthbar;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import drarivio.mobhealthbar.configs.ModConfigs;

public class MobHealthBar implements ModInitializer {

	public static final String MODID = "mobhealthbar";
	public static final Identifier HpBarGui = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/hpbar.png");
	public static final Identifier HpBarGuiBG = Identifier.tryBuild(MobHealthBar.MODID, "textures/gui/hpbar_bg.png");
	public static int maxHpBars = 14;


	@Override
	public void onInitialize() {
		ModConfigs.registerConfigs();
	}
}
