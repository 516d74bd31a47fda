/*
 * A per-player PvP flag for staff attacks, kept in the player's persistent data rather than on the
 * staff. The toggle works only while an amethyst staff is held in either hand, and canTarget is
 * consulted by the ridden attack and the summon redirect.
 */
package com.w.cryptidcove.network;

import com.w.cryptidcove.event.CryptidRideEventHandler;
import com.w.cryptidcove.item.AmethystStaffItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C2S toggle whether the player's staff attacks may target players */
public record TogglePvpModePacket() implements CustomPacketPayload {
    public static final String TAG_PVP_MODE = "StaffPvpMode";

    public static final Type<TogglePvpModePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("wcryptidcovemod", "toggle_pvp_mode"));

    public static final StreamCodec<RegistryFriendlyByteBuf, TogglePvpModePacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> {}, buf -> new TogglePvpModePacket());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static boolean canTarget(Player owner, LivingEntity target) {
        // Non-players are always allowed; a player is allowed only while the owner's flag is on,
        // and a missing flag reads false.
        return !(target instanceof Player) || owner.getPersistentData().getBoolean(TAG_PVP_MODE);
    }

    public static void handle(TogglePvpModePacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof Player player)) return;
            if (CryptidRideEventHandler.findHeld(player, s -> s.getItem() instanceof AmethystStaffItem).isEmpty()) return;

            CompoundTag data = player.getPersistentData();
            // A missing flag reads false, so the first toggle turns PvP on.
            boolean on = !data.getBoolean(TAG_PVP_MODE);
            data.putBoolean(TAG_PVP_MODE, on);
            player.displayClientMessage(Component.literal(on ? "§c法杖 PvP 模式：开启" : "§a法杖 PvP 模式：关闭"), true);
        });
    }
}
