// Stand-in for Minecraft's EntityRenderState (the game is not served here): nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
