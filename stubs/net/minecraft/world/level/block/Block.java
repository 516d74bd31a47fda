// Stand-in.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    /**
     * Holds no property values, unlike Minecraft's default state.
     */
    private BlockState defaultState = new BlockState(this, Map.of());
    public Block(Properties properties) {
        super(properties);
        createBlockStateDefinition(new StateDefinition.Builder<>());
    }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Skips Minecraft's random offset and drop game rule.
        if (!level.isClientSide && !stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }
}
