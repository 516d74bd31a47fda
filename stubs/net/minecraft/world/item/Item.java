// Stand-in.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
public class Item {
    /**
     * Discards the properties, so stack size and fire resistance have no effect, unlike in
     * Minecraft.
     */
    public Item(Properties properties) {}
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        public Properties stacksTo(int max) { return this; }
        public Properties fireResistant() { return this; }
    }
}
