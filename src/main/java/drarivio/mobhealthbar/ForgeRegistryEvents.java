/*
 * Draws a health bar, the name and the health as text over a living entity, and relays the chooser
 * key's poll each frame. renderHpBar reads every setting from ModConfigs on each call, so a change
 * applies from the next frame. It first drops the entity if a filter rejects it, then picks one
 * layout row from BAR_TYPES. It stacks the layers in one pushed pose: the empty bar, the fill
 * sized by health, the background over the unfilled rest, then the texts. quad and text submit to
 * the collector through whatever pose has been built at that point.
 */
package drarivio.mobhealthbar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import drarivio.mobhealthbar.configs.ModConfigs;

/**
 * What the mixins call: the chooser key's poll each frame and the health bar over each living
 * entity.
 */
public class ForgeRegistryEvents {

    /** Full brightness, so the bar reads the same in the dark. */
    private static final int LIGHT = 15728880;

    /**
     * One row a bar type (type 14 uses type 4's), laid out as HpBarChooser's preview draws it,
     * relative to the preview's point (screenWidth / 2, screenHeight / 2): the empty bar's x, y, v,
     * width and height; how far in the fill starts; the fill's y offset, v and height; the inner
     * width a full bar fills; and for the types whose preview shows the health as text, that
     * text's x and y offset and its scale in hundredths (0 for none).
     */
    private static final int[][] BAR_TYPES = {
            {-61, 33, 0, 126, 11, 3, 2, 12, 7, 121, 61, 53, 70},
            {-61, 33, 20, 126, 11, 3, 2, 32, 7, 121, 61, 53, 70},
            {-61, 33, 40, 126, 12, 3, 3, 53, 6, 121, 61, 54, 70},
            {-46, 34, 62, 101, 9, 1, 1, 72, 7, 99, 0, 0, 0},
            {-61, 33, 80, 126, 12, 3, 2, 92, 7, 118, 0, 11, 85},
            {-61, 33, 100, 126, 12, 3, 3, 113, 7, 118, 0, 0, 0},
            {-61, 33, 120, 126, 12, 2, 2, 133, 8, 118, 0, 0, 0},
            {1, 33, 142, 14, 12, 1, 0, 154, 12, 11, 0, 0, 0},
            {1, 33, 142, 14, 12, 1, 0, 154, 12, 14, 0, 0, 0},
            {-51, 33, 166, 126, 12, 3, 2, 178, 8, 105, 0, 0, 0},
            {-53, 33, 186, 126, 12, 3, 2, 198, 8, 103, 0, 0, 0},
            {-51, 33, 206, 126, 12, 3, 2, 218, 8, 105, 0, 0, 0},
            {-53, 33, 226, 126, 12, 3, 2, 238, 8, 103, 0, 0, 0},
    };

    /**
     * Polled each time the first-person hands are submitted, so the chooser key works in game.
     */
    public static void renderFirstPerson() {
        ClientSetup.keyPressed();
    }

    /**
     * Health as current/max, as both the bar in the world and the chooser's preview write it.
     */
    public static String healthText(float health, float maxHealth) {
        // Both values round up, so 14.2 of 20 reads 15/20 and a mob at 0.3 health shows 1, not 0.
        return (int) Math.ceil(health) + "/" + (int) Math.ceil(maxHealth);
    }

    /**
     * Submits the selected bar over the entity's head, facing the camera. A bar pixel is a name-tag
     * pixel (1/40 block) times SCALE_HP_BAR, and XPOS and YPOS move the bar by bar pixels.
     */
    public static void renderHpBar(SubmitNodeCollector collector, PoseStack pose, LivingEntity entity, CameraRenderState camera) {
        Minecraft minecraft = Minecraft.getInstance();
        // The id is matched as a whole entry. The blacklist loses its spaces and is wrapped in
        // commas, so "minecraft:ender_dragon, minecraft:zombie" becomes
        // ",minecraft:ender_dragon,minecraft:zombie,", which contains ",minecraft:zombie,"; a
        // partial id such as "zombie" matches nothing.
        String id = EntityType.getKey(entity.getType()).toString();
        // Only a Mob whose current target is this client's player counts as aggro; other living
        // entities never do.
        boolean aggro = entity instanceof Mob mob && mob.getTarget() == minecraft.player;
        boolean damaged = entity.getHealth() < entity.getMaxHealth();
        boolean hovered = minecraft.crosshairPickEntity == entity;
        // When any of the three filters is on, an entity must meet at least one enabled filter;
        // with all three off, this test passes every entity.
        boolean onlySome = ModConfigs.SHOW_ON_AGGRO || ModConfigs.SHOW_DAMAGED || ModConfigs.SHOW_HOVERED_MOB;
        // The distance is squared on both sides, as the game compares name-tag distances.
        if (!ModConfigs.TOGGLE || ("," + ModConfigs.BLACKLIST.replace(" ", "") + ",").contains("," + id + ",")
                || entity.distanceToSqr(minecraft.player) > ModConfigs.RENDER_DISTANCE
                || onlySome && !(ModConfigs.SHOW_ON_AGGRO && aggro || ModConfigs.SHOW_DAMAGED && damaged || ModConfigs.SHOW_HOVERED_MOB && hovered)) {
            return;
        }

        int type = ModConfigs.SELECTED_HP_BAR;
        // As in the preview, type 14 is type 4 with its % and any other value draws type 1.
        int[] bar = BAR_TYPES[type == 14 ? 3 : type > 1 && type < 14 ? type - 1 : 0];
        float health = entity.getHealth();
        float maxHealth = entity.getMaxHealth();
        // This is the fill width in bar pixels, out of the row's inner width bar[9]. For type 1 at
        // 15 of 20 it is floor(15 * (121 / 20)) = floor(90.75) = 90. The clamp at 0 keeps negative
        // health from giving a negative width.
        int currentWidth = Math.max(0, (int) Math.floor(health * (bar[9] / maxHealth)));
        Font font = minecraft.font;
        float scale = 0.025F * (float) ModConfigs.SCALE_HP_BAR;

        // Every change below touches only this pushed copy, and popPose restores the caller's
        // pose, the text scale included.
        pose.pushPose();
        pose.translate(0, entity.getBbHeight() + 0.5F, 0);
        pose.mulPose(camera.orientation);
        // The negative y scale makes y grow downward, as in the textures and the preview, so the
        // table's offsets apply as they stand.
        pose.scale(scale, -scale, scale);
        // The bar's bottom edge sits at the name tag's height.
        pose.translate(ModConfigs.XPOS, ModConfigs.YPOS - 45, 0);
        if (ModConfigs.SHOW_BAR) {
            quad(collector, pose, MobHealthBar.HpBarGui, bar[0], bar[1], bar[2], bar[3], bar[4], 0, 0);
            if (type == 9) {
                // Fills upward: the fill's height is what the other types' width is.
                int empty = 12 - Math.min(12, currentWidth);
                // The top "empty" rows are skipped in both y and v, so only the lower part shows.
                // At 15 of 20, floor(15 * 14 / 20) = 10 and empty = 2, so a 14 by 10 fill starts 2
                // down at v 156.
                quad(collector, pose, MobHealthBar.HpBarGui, bar[0] + bar[5], bar[1] + empty, bar[7] + empty, 14, 12 - empty, 0, -0.1F);
                quad(collector, pose, MobHealthBar.HpBarGuiBG, bar[0], bar[1], bar[2], 14, 5, 0, -0.1F);
            } else {
                quad(collector, pose, MobHealthBar.HpBarGui, bar[0] + bar[5], bar[1] + bar[6], bar[7], currentWidth, bar[8], 0, -0.1F);
                // x and u both advance by currentWidth + bar[5], so the background's columns line
                // up with the empty bar's. For type 1 at 90: x = -61 + 90 + 3 = 32, u = 93, width
                // 126 - 90 = 36.
                quad(collector, pose, MobHealthBar.HpBarGuiBG, bar[0] + currentWidth + bar[5], bar[1], bar[2], bar[3] - currentWidth, bar[4], currentWidth + bar[5], -0.1F);
            }
        }
        if (ModConfigs.SHOW_NAME) {
            text(collector, pose, font, entity.getName(), 6, 24);
        }
        // The percentage rounds up, so any health above zero shows at least 1 %.
        if (ModConfigs.SHOW_HP && type == 14) {
            text(collector, pose, font, Component.literal((int) Math.ceil(health / maxHealth * 100) + " %"), 6, 44);
        }
        if (ModConfigs.SHOW_HP && bar[12] > 0) {
            // Scaling comes before translating, so the row's text offsets are in scaled units:
            // type 1's 61 lands about 42.7 bar pixels right.
            pose.scale(bar[12] / 100F, bar[12] / 100F, 1);
            pose.translate(bar[10], bar[11], 0);
            text(collector, pose, font, Component.literal(healthText(health, maxHealth)), 0, 0);
        }
        pose.popPose();
    }

    /**
     * Corners go top-left, bottom-left, bottom-right, top-right, with y down. u and v are texture
     * pixels; vertex divides them by 256, and they advance by exactly width and height, so nothing
     * is stretched. z -0.1 keeps the fill and background out of the empty bar's plane.
     */
    private static void quad(SubmitNodeCollector collector, PoseStack pose, Identifier texture, float x, float y, float v, float width, float height, float u, float z) {
        collector.submitCustomGeometry(pose, RenderType.text(texture), (last, buffer) -> {
            vertex(buffer, last, x, y, z, u, v);
            vertex(buffer, last, x, y + height, z, u, v + height);
            vertex(buffer, last, x + width, y + height, z, u + width, v + height);
            vertex(buffer, last, x + width, y, z, u + width, v);
        });
    }

    private static void vertex(VertexConsumer buffer, PoseStack.Pose pose, float x, float y, float z, float u, float v) {
        buffer.addVertex(pose, x, y, z).setColor(-1).setUv(u / 256, v / 256).setLight(LIGHT);
    }

    /**
     * Text centred on x, its top at y.
     */
    private static void text(SubmitNodeCollector collector, PoseStack pose, Font font, Component text, float x, float y) {
        // The text is centred on its plain-string width, halved in float, so an odd width centres
        // on a half pixel.
        collector.submitText(pose, x - font.width(text.getString()) / 2F, y, text.getVisualOrderText(), false, Font.DisplayMode.NORMAL, LIGHT, -1, 0, 0);
    }
}
