// Stand-in.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean canBeReplaced() { return getBlock.properties.replaceable; }
    /**
     * Only checks collision; Minecraft tests the shape on that face.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return getBlock.properties.hasCollision; }
    public boolean canSurvive(Level level, BlockPos pos) { return getBlock.canSurvive(this, level, pos); }
    public FluidState getFluidState() { return getBlock.getFluidState(this); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { getBlock.onRemove(this, level, pos, newState, movedByPiston); }
    /**
     * Gives null for an absent property; Minecraft throws.
     */
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
