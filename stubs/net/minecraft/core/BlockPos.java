// Stand-in.
package net.minecraft.core;
import net.minecraft.world.phys.*;
public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(Vec3 v) { return new BlockPos((int) Math.floor(v.x), (int) Math.floor(v.y), (int) Math.floor(v.z)); }
    public BlockPos relative(Direction d) { return new BlockPos(getX + d.x, getY + d.y, getZ + d.z); }
    public Vec3 getCenter() { return new Vec3(getX + 0.5, getY + 0.5, getZ + 0.5); }
}
