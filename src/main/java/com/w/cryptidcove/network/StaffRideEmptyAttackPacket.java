/*
 * Defines a payload with no fields, sent by a mounted client on an empty right-click so the server
 * runs the ridden attack. The codec writes nothing and decodes to a new instance. handle queues
 * the work on the main thread and checks that the sender rides a Mob and holds a staff. It then
 * calls tryTriggerRiddenAttack with that staff and a null target.
 */
package com.w.cryptidcove.network;

import com.w.cryptidcove.event.CryptidRideEventHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** C2S empty right-click while mounted */
public record StaffRideEmptyAttackPacket() implements CustomPacketPayload {
    public static final Type<StaffRideEmptyAttackPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("wcryptidcovemod", "staff_ride_empty_attack"));

    public static final StreamCodec<RegistryFriendlyByteBuf, StaffRideEmptyAttackPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, msg) -> {},
                    buf -> new StaffRideEmptyAttackPacket()
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(StaffRideEmptyAttackPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // The packet is ignored silently unless the sender is a Player.
            if (!(ctx.player() instanceof Player player)) return;

            if (!(player.getVehicle() instanceof Mob)) return;

            if (!CryptidRideEventHandler.hasAnyStaff(player)) return;

            // The staff stack is looked up on the server, since the packet carries none; a null or
            // empty result aborts.
            ItemStack staff = CryptidRideEventHandler.getAnyStaffStack(player);
            if (staff == null || staff.isEmpty()) return;

            CryptidRideEventHandler.tryTriggerRiddenAttack(player, null, staff);
        });
    }
}
