/*
 * Helpers for staff items held in either hand, and the attack a ridden mount makes for its rider.
 * tryTriggerRiddenAttack needs the player on a Mob and the staff off cooldown, takes the given
 * target or else the nearest valid living entity on the rider's line of sight within 6 blocks,
 * applies the PvP rule from TogglePvpModePacket, has the mount hit it, then puts the staff's item
 * on a 10-tick cooldown.
 */
package com.w.cryptidcove.event;

import com.w.cryptidcove.WCryptidcoveMod;
import com.w.cryptidcove.item.*;
import com.w.cryptidcove.network.TogglePvpModePacket;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;

import org.jetbrains.annotations.Nullable;

public class CryptidRideEventHandler {
    private static final double RIDDEN_ATTACK_RANGE = 6.0D;
    /** The client's packet and the server-side use both arrive for one click; the cooldown lets one through. */
    private static final int RIDDEN_ATTACK_COOLDOWN_TICKS = 10;

    /**
     * Checks the main hand before the off hand, so a match in both returns the main-hand stack;
     * EMPTY means none matched.
     */
    public static ItemStack findHeld(Player player, Predicate<ItemStack> test) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (test.test(stack)) return stack;
        }
        return ItemStack.EMPTY;
    }

    public static ItemStack getAnyStaffStack(Player player) {
        return findHeld(player, s -> s.getItem() instanceof AmethystStaffItem || s.getItem() instanceof WoodWandItem
                || s.getItem() == WCryptidcoveMod.RIDE_STAFF.get());
    }

    public static boolean hasAnyStaff(Player player) {
        return !getAnyStaffStack(player).isEmpty();
    }

    public static Vec3 getRiderEyePosition(Player player) {
        return player.getEyePosition();
    }

    public static void tryTriggerRiddenAttack(Player player, @Nullable LivingEntity target, ItemStack staff) {
        // Cooldowns are per item, so every stack of the staff's item shares this one.
        if (!(player.getVehicle() instanceof Mob mount) || player.getCooldowns().isOnCooldown(staff.getItem())) return;
        if (target == null) target = findLookTarget(player, mount);
        if (target == null || !TogglePvpModePacket.canTarget(player, target)) return;
        mount.doHurtTarget(target);
        // The cooldown starts only after a hit, so a click that finds no target leaves the staff
        // ready.
        player.getCooldowns().addCooldown(staff.getItem(), RIDDEN_ATTACK_COOLDOWN_TICKS);
    }

    @Nullable
    private static LivingEntity findLookTarget(Player player, Mob mount) {
        Vec3 eye = getRiderEyePosition(player);
        Vec3 end = eye.add(player.getViewVector(1.0F).scale(RIDDEN_ATTACK_RANGE));
        LivingEntity best = null;
        double bestDistSq = Double.MAX_VALUE;
        // The box spans eye to ray end plus one block each way as a prefilter; clip then keeps
        // only entities the ray crosses, and the nearest wins, so a box entered 2 blocks out (4
        // squared) beats one entered at 4 (16).
        for (LivingEntity le : player.level().getEntitiesOfClass(LivingEntity.class,
                new AABB(eye.x, eye.y, eye.z, end.x, end.y, end.z).inflate(1.0),
                le -> le != player && le != mount && le.isAlive() && TogglePvpModePacket.canTarget(player, le))) {
            Optional<Vec3> hit = le.getBoundingBox().clip(eye, end);
            if (hit.isPresent() && eye.distanceToSqr(hit.get()) < bestDistSq) {
                bestDistSq = eye.distanceToSqr(hit.get());
                best = le;
            }
        }
        return best;
    }
}
