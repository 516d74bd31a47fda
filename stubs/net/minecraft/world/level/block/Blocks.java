// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
public class Blocks {
    public static final Block AIR = new Block(Block.Properties.of().noCollission().replaceable());
    public static final Block STONE = new Block(Block.Properties.of());
    /**
     * Plain block here; Minecraft's water is a LiquidBlock.
     */
    public static final Block WATER = new Block(Block.Properties.of().noCollission().replaceable()) {
        protected FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
    };
}
