// Stand-in for Minecraft's LivingEntityRenderer (the game is not served here). Mixin weaving needs
// the real loader, so this class takes LivingEntityRendererMixin's handlers by extending the mixin
// and calls them at the head of extractRenderState and submit, where their @Inject puts them. It
// draws no model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.mixin.LivingEntityRendererMixin;

public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends LivingEntityRendererMixin<T, S, M> {
    public void extractRenderState(T entity, S state, float partialTick) {
        // Fills no state of its own; only the mixin handler writes to it, whereas the game copies
        // the entity's pose, name and more.
        extractRenderState(entity, state, partialTick, new CallbackInfo("extractRenderState", true));
    }

    public void submit(S state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        submit(state, pose, collector, camera, new CallbackInfo("submit", false));
    }
}
