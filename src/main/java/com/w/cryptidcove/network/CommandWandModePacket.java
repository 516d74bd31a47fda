/*
 * An empty client-to-server payload: the server finds the held CommandWandItem, flips a boolean in
 * its custom data, and shows the new state on the action bar.
 */
package com.w.cryptidcove.network;

import com.w.cryptidcove.event.CryptidRideEventHandler;
import com.w.cryptidcove.item.CommandWandItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C2S flip the held command wand's mode */
public record CommandWandModePacket() implements CustomPacketPayload {
    public static final String TAG_COMMAND_MODE = "CommandMode";

    public static final Type<CommandWandModePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("wcryptidcovemod", "command_wand_mode"));

    /**
     * Carries no bytes either way; the payload type alone is the request.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CommandWandModePacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> {}, buf -> new CommandWandModePacket());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(CommandWandModePacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof Player player)) return;
            ItemStack wand = CryptidRideEventHandler.findHeld(player, s -> s.getItem() instanceof CommandWandItem);
            if (wand.isEmpty()) return;

            // CustomData is immutable, so update builds a changed copy and the stack stores it;
            // CustomData.EMPTY stands in when the component is absent, where the missing key reads
            // false and the first press turns the mode on.
            boolean on = wand.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY,
                    data -> data.update(tag -> tag.putBoolean(TAG_COMMAND_MODE, !tag.getBoolean(TAG_COMMAND_MODE)))).copyTag().getBoolean(TAG_COMMAND_MODE);
            // Passing true shows the text above the hotbar instead of in chat; §e, §a and §7 are
            // colour codes.
            player.displayClientMessage(Component.literal("§e指挥魔杖模式：" + (on ? "§a开启" : "§7关闭")), true);
        });
    }
}
