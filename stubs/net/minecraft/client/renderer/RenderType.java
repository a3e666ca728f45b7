// Stand-in for Minecraft's render types (the game is not served here): the texture drawn with.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;

public record RenderType(Identifier texture) {
    public static RenderType text(Identifier texture) {
        return new RenderType(texture);
    }
}
