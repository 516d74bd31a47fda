// Stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
public record ChestMenu(MenuType<?> type, int containerId, Inventory inventory, SimpleContainer getContainer, int rows) {}
