/*
 * A bead placed in the world: a block attached to floor, wall or ceiling with a horizontal facing,
 * optionally holding water, that keeps an item in its BeadOnGlassBlockEntity and drops it when
 * replaced by another block.
 */
package com.w.cryptidcove.block;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class BeadOnGlassBlock extends FaceAttachedHorizontalDirectionalBlock implements EntityBlock, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");

    public BeadOnGlassBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState()
                .setValue(FACING, Direction.NORTH)
                .setValue(FACE, AttachFace.WALL)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set in the constructor must be added here, or setValue there would throw.
        builder.add(FACING, FACE, WATERLOGGED);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BeadOnGlassBlockEntity(pos, state);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The same-block check keeps the item when only the state changes, such as waterlogging;
        // dropping runs before super.onRemove, which removes the block entity.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof BeadOnGlassBlockEntity bead) {
            Block.popResource(level, pos, bead.getStoredItem());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
