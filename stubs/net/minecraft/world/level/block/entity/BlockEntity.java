// Stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.state.*;
public abstract class BlockEntity {
    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {}
    /**
     * Does nothing here; Minecraft marks the chunk for saving.
     */
    public void setChanged() {}
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    public CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
}
