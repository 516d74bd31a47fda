// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    protected final AttributeSupplier attributes;
    private float health;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.SUPPLIERS.getOrDefault(type, Mob.createMobAttributes().build());
        health = (float) attributes.maxHealth();
    }
    public float getHealth() { return health; }
    public boolean isAlive() { return health > 0; }
    /**
     * Takes the event's amount at once, with no armour or invulnerability ticks, unlike Minecraft.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (!isAlive()) return false;
        health = Math.max(0, health - NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount)).getAmount());
        return true;
    }
}
