/*
 * Adds a field to each LivingEntityRenderState that remembers the LivingEntity the state was built
 * from, exposed through ILivingEntityRenderState for code that only receives the state.
 */
package drarivio.mobhealthbar.mixin;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

@Mixin(LivingEntityRenderState.class)
public abstract class LivingEntityRenderStateMixin extends EntityRenderState implements ILivingEntityRenderState {

    /**
     * Null until setEntity is called, so readers must check for it.
     */
    LivingEntity entity;
    @Override
    public LivingEntity getEntity() {
        return this.entity;
    }
    @Override
    public void setEntity(LivingEntity entity) {
        this.entity = entity;
    }

}
