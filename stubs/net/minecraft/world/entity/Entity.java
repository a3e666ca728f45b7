// Stand-in for Minecraft's Entity (the game is not served here): a type, a name from it, a
// zombie's height, and a place straight in front of the player.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    private final EntityType type;
    public final double z;

    public Entity(EntityType type, double z) {
        this.type = type;
        this.z = z;
    }

    public EntityType getType() {
        return type;
    }

    public Component getName() {
        String path = type.id().path().replace('_', ' ');
        return Component.literal(Character.toUpperCase(path.charAt(0)) + path.substring(1));
    }

    public float getBbHeight() {
        return 1.95F;
    }

    public double distanceToSqr(Entity other) {
        // Only the z axis counts, unlike the game's full 3D distance.
        return (z - other.z) * (z - other.z);
    }
}
