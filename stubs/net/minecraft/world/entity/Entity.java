// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private Entity vehicle;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    public float getBbHeight() { return type.height(); }
    public float getEyeHeight() { return type.height() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public boolean isAlive() { return true; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public AABB getBoundingBox() {
        double r = type.width() / 2;
        return new AABB(position.x - r, position.y, position.z - r, position.x + r, position.y + type.height(), position.z + r);
    }
    /**
     * Ignores partialTicks, while Minecraft's interpolates the rotation with it.
     */
    public Vec3 getViewVector(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    /**
     * Always succeeds and puts the rider on top of the vehicle, while Minecraft's can refuse and
     * uses the vehicle's passenger attachment point.
     */
    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        position = vehicle.position.add(0, vehicle.getBbHeight(), 0);
        return true;
    }
}
