// Stand-in for Minecraft's ItemInHandRenderer (the game is not served here). Mixin weaving needs
// the real loader, so this class takes ItemInHandRendererMixin's handler by extending the mixin and
// calls it at the head of submitHandsWithItems, where its @Inject puts it. It draws no hands.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.mixin.ItemInHandRendererMixin;

public class ItemInHandRenderer extends ItemInHandRendererMixin {
    public void submitHandsWithItems(float tickDelta, PoseStack pose, SubmitNodeCollector collector, LocalPlayer player, int light) {
        renderHandsWithItems(tickDelta, pose, collector, player, light, new CallbackInfo("submitHandsWithItems", false));
    }
}
