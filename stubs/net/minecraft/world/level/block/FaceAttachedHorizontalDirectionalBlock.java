// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public abstract class FaceAttachedHorizontalDirectionalBlock extends Block {
    public static final Property<Direction> FACING = new Property<>();
    public static final Property<AttachFace> FACE = new Property<>();
    protected FaceAttachedHorizontalDirectionalBlock(Properties properties) { super(properties); }
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        Direction toSupport = switch (state.getValue(FACE)) {
            case CEILING -> Direction.UP;
            case FLOOR -> Direction.DOWN;
            default -> state.getValue(FACING).getOpposite();
        };
        BlockPos support = pos.relative(toSupport);
        return level.getBlockState(support).isFaceSturdy(level, support, toSupport.getOpposite());
    }
}
