/*
 * An empty client-to-server payload that steps the held ride staff to its next skill, stored as an
 * int in the stack's custom data, and shows that skill's label on the action bar.
 */
package com.w.cryptidcove.network;

import com.w.cryptidcove.WCryptidcoveMod;
import com.w.cryptidcove.event.CryptidRideEventHandler;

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

/** C2S move the held ride staff to its next skill */
public record StaffRideSwitchSkillPacket() implements CustomPacketPayload {
    public static final String TAG_RIDE_SKILL = "RideSkill";
    /**
     * Labels with colour codes, indexed by the stored skill number; adding an entry lengthens the
     * cycle, since the step uses SKILLS.length.
     */
    public static final String[] SKILLS = {"§c骑乘攻击", "§b骑乘飞行"};

    public static final Type<StaffRideSwitchSkillPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("wcryptidcovemod", "staff_ride_switch_skill"));

    public static final StreamCodec<RegistryFriendlyByteBuf, StaffRideSwitchSkillPacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> {}, buf -> new StaffRideSwitchSkillPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(StaffRideSwitchSkillPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof Player player)) return;
            ItemStack staff = CryptidRideEventHandler.findHeld(player, s -> s.getItem() == WCryptidcoveMod.RIDE_STAFF.get());
            if (staff.isEmpty()) return;

            int skill = staff.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY,
                    data -> data.update(tag -> tag.putInt(TAG_RIDE_SKILL, (tag.getInt(TAG_RIDE_SKILL) + 1) % SKILLS.length))).copyTag().getInt(TAG_RIDE_SKILL);
            player.displayClientMessage(Component.literal("§d骑乘技能：" + SKILLS[skill]), true);
        });
    }
}
