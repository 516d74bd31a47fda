// Stand-in.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    /**
     * Ignores flags and sends no neighbour updates, while Minecraft's uses flags to choose updates
     * and client sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock block) blockEntities.putIfAbsent(pos, block.newBlockEntity(pos, state));
        return true;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
    /**
     * Tests full cubes at sampled points and gives no hit face, unlike Minecraft, which steps
     * through every block and uses its real shape.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 step = context.getTo().subtract(context.getFrom());
        for (int i = 0, n = (int) (step.length() * 10) + 1; i <= n; i++) {
            BlockPos pos = BlockPos.containing(context.getFrom().add(step.scale((double) i / n)));
            Optional<Vec3> hit = new AABB(pos).clip(context.getFrom(), context.getTo());
            if (!getBlockState(pos).canBeReplaced() && hit.isPresent()) return new BlockHitResult(hit.get(), null, pos, false);
        }
        return BlockHitResult.miss(context.getTo(), null, BlockPos.containing(context.getTo()));
    }
}
