/*
 * Hooks the start of first-person hand rendering, so ForgeRegistryEvents.renderFirstPerson runs
 * once each time the hands and held items are submitted, before the game's own hand drawing
 * begins.
 */
package drarivio.mobhealthbar.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.ForgeRegistryEvents;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {

    @Inject(at = @At("HEAD"), method = "submitHandsWithItems")
    public void renderHandsWithItems(float tickDelta, PoseStack matrices, SubmitNodeCollector submitNodeCollector, LocalPlayer localPlayer, int light, CallbackInfo ci) {
        ForgeRegistryEvents.renderFirstPerson();
    }
}
