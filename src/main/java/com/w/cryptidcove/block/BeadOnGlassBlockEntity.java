/*
 * Holds the one item a bead block keeps and saves it in NBT under StoredItem.
 */
package com.w.cryptidcove.block;

import com.w.cryptidcove.WCryptidcoveMod;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BeadOnGlassBlockEntity extends BlockEntity {
    private static final String TAG_STORED_ITEM = "StoredItem";

    private ItemStack storedItem = ItemStack.EMPTY;

    public BeadOnGlassBlockEntity(BlockPos pos, BlockState state) {
        super(WCryptidcoveMod.BEAD_ON_GLASS_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getStoredItem() {
        return storedItem;
    }

    public void setStoredItem(ItemStack stack) {
        // Keeps the given stack itself rather than a copy; setChanged marks the chunk for saving.
        storedItem = stack;
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty stack writes no tag.
        if (!storedItem.isEmpty()) tag.put(TAG_STORED_ITEM, storedItem.save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing StoredItem yields an empty compound, which parseOptional turns into an empty
        // stack, so a bead saved empty loads empty.
        storedItem = ItemStack.parseOptional(registries, tag.getCompound(TAG_STORED_ITEM));
    }
}
