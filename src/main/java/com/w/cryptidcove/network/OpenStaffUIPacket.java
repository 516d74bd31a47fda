/*
 * An empty client-to-server payload that opens the held amethyst staff's stored items as a one-row
 * chest menu. The stack's CONTAINER component is copied into a 9-slot container, and every later
 * change to that container writes all nine slots back into the component, so the items live on the
 * staff itself.
 */
package com.w.cryptidcove.network;

import com.w.cryptidcove.event.CryptidRideEventHandler;
import com.w.cryptidcove.item.AmethystStaffItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C2S open the held amethyst staff's summon material slots */
public record OpenStaffUIPacket() implements CustomPacketPayload {
    public static final Type<OpenStaffUIPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("wcryptidcovemod", "open_staff_ui"));

    public static final StreamCodec<RegistryFriendlyByteBuf, OpenStaffUIPacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> {}, buf -> new OpenStaffUIPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(OpenStaffUIPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof Player player)) return;
            ItemStack staff = CryptidRideEventHandler.findHeld(player, s -> s.getItem() instanceof AmethystStaffItem);
            if (staff.isEmpty()) return;

            // Nine slots fill the one row of GENERIC_9x1; ChestMenu checks that the container
            // holds at least rows times 9.
            SimpleContainer slots = new SimpleContainer(9);
            staff.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(slots.getItems());
            // The listener keeps the staff stack found at open time, and each change replaces the
            // whole component.
            slots.addListener(c -> staff.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(slots.getItems())));
            player.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new ChestMenu(MenuType.GENERIC_9x1, id, inventory, slots, 1), staff.getHoverName()));
        });
    }
}
