// Stand-in.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) { return true; }
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (this instanceof EntityBlock && !newState.is(state.getBlock())) level.removeBlockEntity(pos);
    }
    public static class Properties {
        boolean hasCollision = true, replaceable;
        public static Properties of() { return new Properties(); }
        /**
         * Only collision is turned off here; Minecraft also turns off occlusion.
         */
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }
}
