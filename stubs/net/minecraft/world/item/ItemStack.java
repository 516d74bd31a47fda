// Stand-in.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Gives null for EMPTY, where Minecraft's returns the air item.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T value = get(type); return value != null ? value : fallback; }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) { T value = updater.apply(getOrDefault(type, fallback)); set(type, value); return value; }
    public Component getHoverName() { return getOrDefault(DataComponents.CUSTOM_NAME, item.getName(this)); }
    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        // Always writes custom_data, even when it is empty, while Minecraft's saves only
        // components that differ from the item's defaults.
        tag.put("custom_data", getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag());
        return tag;
    }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id"))), tag.getInt("count"));
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag.getCompound("custom_data")));
        return stack.isEmpty() ? EMPTY : stack;
    }
}
