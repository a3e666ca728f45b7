/*
 * Lets the health bar be drawn from inside the living-entity renderer. When a render state is
 * filled from an entity, the entity is stored on that state. When the state is later submitted for
 * drawing, ForgeRegistryEvents.renderHpBar is called with the entity, pose stack, collector and
 * camera state.
 */
package drarivio.mobhealthbar.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.ForgeRegistryEvents;
import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {

    /**
     * Runs before the game's own extraction fills the state. Nothing here cancels, so extraction
     * always continues.
     */
    @Inject(at = @At("HEAD"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci) {
        ((ILivingEntityRenderState)renderState).setEntity(entity);
    }

    /**
     * The wildcard matches the methods in LivingEntityRenderer whose names start with submit.
     */
    @Inject(at = @At("HEAD"), method = "submit*")
    public void submit(S livingEntityRenderState, PoseStack matrixStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState, CallbackInfo info) {

        // States that never went through extractRenderState carry no entity, so they are skipped.
        if (((ILivingEntityRenderState)livingEntityRenderState).getEntity() != null) {
            ForgeRegistryEvents.renderHpBar(submitNodeCollector, matrixStack, ((ILivingEntityRenderState)livingEntityRenderState).getEntity(), cameraRenderState);
        }

    }
}
