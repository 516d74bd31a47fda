/*
 * Two wand effects: marked entities take extra damage while a game-time deadline in their
 * persistent data lasts, and all of a player's staff-summoned mobs within 64 blocks can be pointed
 * at one target.
 */
package com.w.cryptidcove.event;

import com.w.cryptidcove.item.WoodWandItem;
import com.w.cryptidcove.network.TogglePvpModePacket;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class StaffSummonedEntityHandler {
    private static final double REDIRECT_RANGE = 64.0D;
    /**
     * Membership lives only in memory with weak keys; the mark's tags are saved with the entity
     * but give no bonus after a reload unless it is registered again.
     */
    private static final Set<LivingEntity> WAND_MARKED = Collections.newSetFromMap(new WeakHashMap<>());

    public static void registerMarkedEntityForWand(LivingEntity entity) {
        WAND_MARKED.add(entity);
    }

    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (!WAND_MARKED.contains(entity)) return;
        CompoundTag data = entity.getPersistentData();
        // A missing deadline reads as 0 and counts as expired; an expired mark is cleared on the
        // next hit, which itself gets no bonus.
        if (entity.level().getGameTime() < data.getLong(WoodWandItem.TAG_WOOD_WAND_MARK_UNTIL)) {
            event.setAmount(event.getAmount() + data.getFloat(WoodWandItem.TAG_WAND_MARK_BONUS));
        } else {
            WAND_MARKED.remove(entity);
            data.remove(WoodWandItem.TAG_WOOD_WAND_MARK_UNTIL);
            data.remove(WoodWandItem.TAG_WAND_MARK_BONUS);
        }
    }

    public static void redirectAllSummonedToTarget(Player player, LivingEntity target) {
        if (!TogglePvpModePacket.canTarget(player, target)) return;
        // Matches mobs within 64 blocks each way whose tags say staff-summoned and name this
        // player's UUID.
        for (Mob mob : player.level().getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(REDIRECT_RANGE), m -> {
            CompoundTag data = m.getPersistentData();
            return data.getBoolean("IsStaffSummoned") && data.hasUUID("StaffOwnerUUID") && data.getUUID("StaffOwnerUUID").equals(player.getUUID());
        })) {
            mob.setTarget(target);
        }
    }
}
