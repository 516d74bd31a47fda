// Stand-in.
package net.minecraft.world.phys;
import java.util.*;
import net.minecraft.core.*;
public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }
    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
    public AABB expandTowards(Vec3 v) {
        return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z), maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
    }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double enter = 0, exit = 1;
        for (double[] axis : new double[][] {{from.x, to.x, minX, maxX}, {from.y, to.y, minY, maxY}, {from.z, to.z, minZ, maxZ}}) {
            double a = (axis[2] - axis[0]) / (axis[1] - axis[0]), b = (axis[3] - axis[0]) / (axis[1] - axis[0]);
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter > 0 && enter <= exit ? Optional.of(from.add(to.subtract(from).scale(enter))) : Optional.empty();
    }
}
