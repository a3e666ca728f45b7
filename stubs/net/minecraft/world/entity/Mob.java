// Stand-in for Minecraft's Mob (the game is not served here): the entity it attacks.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    /**
     * Set only by setTarget; no AI here.
     */
    private LivingEntity target;

    public Mob(EntityType type, float health, float maxHealth, double z) {
        super(type, health, maxHealth, z);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
