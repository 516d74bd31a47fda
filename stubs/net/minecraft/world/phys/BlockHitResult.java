// Stand-in.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    /**
     * The inside flag is discarded here; Minecraft keeps it for isInside.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }
    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
        return new BlockHitResult(location, direction, blockPos, false) {
            public Type getType() { return Type.MISS; }
        };
    }
    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
    public Type getType() { return Type.BLOCK; }
}
