// Stand-in for Minecraft's LocalPlayer (the game is not served here): the player, at the origin.
package net.minecraft.client.player;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public LocalPlayer() {
        // Health stays fixed at 20 of 20.
        super(new EntityType(Identifier.fromNamespaceAndPath("minecraft", "player")), 20, 20, 0);
    }
}
