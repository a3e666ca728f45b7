// Stand-in for Minecraft's EntityModel (the game is not served here): only named by the renderer.
package net.minecraft.client.model;

/**
 * Empty body: no model parts, animation or drawing.
 */
public abstract class EntityModel<S> {
}
