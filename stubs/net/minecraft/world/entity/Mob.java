// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /**
     * Deals raw attack damage only, without the knockback and enchantment effects that Minecraft
     * adds.
     */
    public boolean doHurtTarget(Entity target) { return target.hurt(new DamageSource(this), (float) attributes.attackDamage()); }
    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(20, 2); }
}
