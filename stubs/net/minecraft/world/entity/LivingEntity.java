// Stand-in for Minecraft's LivingEntity (the game is not served here): health and its maximum.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    /**
     * Final: damage and healing cannot change it.
     */
    private final float health;
    private final float maxHealth;

    public LivingEntity(EntityType type, float health, float maxHealth, double z) {
        super(type, z);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
