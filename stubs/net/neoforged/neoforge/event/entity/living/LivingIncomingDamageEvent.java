// Stand-in.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
public class LivingIncomingDamageEvent extends Event {
    private final LivingEntity entity;
    private float amount;
    /**
     * The damage source is dropped here, unlike NeoForge.
     */
    public LivingIncomingDamageEvent(LivingEntity entity, DamageSource source, float amount) { this.entity = entity; this.amount = amount; }
    public LivingEntity getEntity() { return entity; }
    public float getAmount() { return amount; }
    public void setAmount(float amount) { this.amount = amount; }
}
