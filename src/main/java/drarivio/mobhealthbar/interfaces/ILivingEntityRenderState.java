/*
 * Lets code that holds only a living entity's render state store and read back the entity it came
 * from.
 */
package drarivio.mobhealthbar.interfaces;

import net.minecraft.world.entity.LivingEntity;

/**
 * Added to the game's LivingEntityRenderState by LivingEntityRenderStateMixin, so that submit can
 * reach the entity that the state was extracted from.
 */
public interface ILivingEntityRenderState {
    LivingEntity getEntity();

    void setEntity(LivingEntity entity);
}
