// Stand-in for Minecraft's LivingEntityRenderState (the game is not served here). Mixin weaving
// needs the real loader, so this class takes LivingEntityRenderStateMixin's field and methods by
// extending the mixin, as the woven class would hold them.
package net.minecraft.client.renderer.entity.state;

import drarivio.mobhealthbar.mixin.LivingEntityRenderStateMixin;

public class LivingEntityRenderState extends LivingEntityRenderStateMixin {
}
