// Stand-in.
package net.minecraft.world;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
public record SimpleContainer(List<ItemStack> getItems, List<Consumer<SimpleContainer>> listeners) {
    public SimpleContainer(int size) { this(new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)), new ArrayList<>()); }
    public void addListener(Consumer<SimpleContainer> listener) { listeners.add(listener); }
    public ItemStack getItem(int slot) { return getItems.get(slot); }
    /**
     * Unlike Minecraft's, this never caps the stack to the slot limit.
     */
    public void setItem(int slot, ItemStack stack) {
        getItems.set(slot, stack);
        listeners.forEach(l -> l.accept(this));
    }
}
