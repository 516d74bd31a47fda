// Stand-in.
package net.minecraft.core.component;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.component.*;
public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
}
