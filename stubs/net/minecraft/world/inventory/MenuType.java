// Stand-in.
package net.minecraft.world.inventory;
public class MenuType<T> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>();
}
