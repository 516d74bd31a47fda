// Stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<Component> messages = new ArrayList<>();
    public ChestMenu containerMenu;
    public Player(Level level) { super(EntityType.PLAYER, level); }
    public float getEyeHeight() { return 1.62F; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /**
     * Only stores the message, while Minecraft's shows it in chat or on the action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    /**
     * Always uses id 1, while Minecraft's server player cycles ids from 1 to 100.
     */
    public OptionalInt openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.createMenu(1, new Inventory(), this);
        return OptionalInt.of(1);
    }
}
