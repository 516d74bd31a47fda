/*
 * Client-only key handling for the mod's staff and wand items. Six key mappings with default keys
 * are handed to the game by register, and registerEventListeners attaches a tick listener and a
 * camera listener to the NeoForge event bus. On each client tick, four of the keys are read with
 * consumeClick, filtered against the previous tick's result, and turned into an argument-free
 * server packet only while the player holds the matching item. The camera listener pushes the
 * third-person camera further out while the player rides certain entity types.
 */
package com.w.cryptidcove.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.w.cryptidcove.WCryptidcoveMod;
import com.w.cryptidcove.entity.BoulderGolem;
import com.w.cryptidcove.entity.SmallSlimeEntity;
import com.w.cryptidcove.item.AmethystStaffItem;
import com.w.cryptidcove.item.CommandWandItem;
import com.w.cryptidcove.network.CommandWandModePacket;
import com.w.cryptidcove.network.OpenStaffUIPacket;
import com.w.cryptidcove.network.StaffRideSwitchSkillPacket;
import com.w.cryptidcove.network.TogglePvpModePacket;

import java.lang.reflect.Field;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class StaffKeyBindings {
    public static final String CATEGORY_STAFF = "key.categories.wcryptidcovemod";
    public static final String KEY_OPEN_STAFF_UI = "key.wcryptidcovemod.open_staff_ui";
    public static final String KEY_TOGGLE_PVP_MODE = "key.wcryptidcovemod.toggle_pvp_mode";
    public static final String KEY_CMD_WAND_TOGGLE_MODE = "key.wcryptidcovemod.cmd_wand_toggle_mode";
    public static final String KEY_RIDE_STAFF_SWITCH_SKILL = "key.wcryptidcovemod.ride_staff_switch_skill";
    public static final String KEY_RIDE_FLY_UP = "key.wcryptidcovemod.ride_fly_up";
    public static final String KEY_RIDE_FLY_DOWN = "key.wcryptidcovemod.ride_fly_down";

    /**
     * Each mapping is a keyboard (KEYSYM) binding with a GLFW default key, grouped under
     * CATEGORY_STAFF in the controls screen; players can rebind it.
     */
    public static KeyMapping openStaffUI = new KeyMapping(KEY_OPEN_STAFF_UI, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, CATEGORY_STAFF);
    public static KeyMapping togglePvpMode = new KeyMapping(KEY_TOGGLE_PVP_MODE, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, CATEGORY_STAFF);
    public static KeyMapping toggleCmdWandMode = new KeyMapping(KEY_CMD_WAND_TOGGLE_MODE, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY_STAFF);
    // Ride skill mapping: default J
    public static KeyMapping rideStaffSwitchSkill = new KeyMapping(KEY_RIDE_STAFF_SWITCH_SKILL, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_J, CATEGORY_STAFF);
    // Fly up/down while riding: space / left ctrl (default)
    public static KeyMapping rideFlyUp = new KeyMapping(KEY_RIDE_FLY_UP, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SPACE, CATEGORY_STAFF);
    public static KeyMapping rideFlyDown = new KeyMapping(KEY_RIDE_FLY_DOWN, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_CONTROL, CATEGORY_STAFF);

    /**
     * Result of the previous tick's consumeClick per key. A press acts only when this is false, so
     * clicks queued on consecutive ticks collapse: a click on tick 1 sends, a second on tick 2 is
     * skipped, and tick 3 without a click resets the flag to false.
     */
    private static boolean lastPressedUI = false;
    private static boolean lastPressedPvp = false;
    private static boolean lastPressedCmd = false;
    private static boolean lastPressedRideSkill = false;

    // Reflective handle for the Camera.distance field (null if unavailable)
    private static Field CAMERA_DISTANCE_FIELD;
    static {
        // Any failure in the lookup, including a missing field or denied access, is caught here,
        // so loading this class never fails because of it.
        try {
            CAMERA_DISTANCE_FIELD = Camera.class.getDeclaredField("distance");
            CAMERA_DISTANCE_FIELD.setAccessible(true);
        } catch (Throwable ignore) {
            CAMERA_DISTANCE_FIELD = null;
        }
    }

    // Key Mapping Registration
    public static void register(final RegisterKeyMappingsEvent event) {
        // These mappings take effect only once this runs on the registration event; until then the
        // game does not poll them.
        event.register(openStaffUI);
        event.register(togglePvpMode);
        event.register(toggleCmdWandMode);
        event.register(rideStaffSwitchSkill);
        event.register(rideFlyUp);
        event.register(rideFlyDown);
    }

    // Event Listener Registration
    public static void registerEventListeners() {
        // addListener picks the event type from each method's parameter, so the tick listener
        // receives ClientTickEvent.Post and the other receives
        // CalculateDetachedCameraDistanceEvent.
        NeoForge.EVENT_BUS.addListener(StaffKeyBindings::onClientTick);
        NeoForge.EVENT_BUS.addListener(StaffKeyBindings::onCameraDistance);
    }

    /**
     * Determine a camera distance multiplier for specific mount / vehicle types so
     * third-person camera zooms out appropriately.
     */
    private static float getRideCameraMultiplier(Entity veh) {
        // The checks run from specific types to the generic tag, so a BoulderGolem gets 2.6 even
        // if it also carries IsStaffSummoned.
        if (veh == null) return 1.0f;
        // Boulder golem - large: zoom out a lot
        if (veh instanceof BoulderGolem) return 2.6f;
        // Slime (small) - smaller, but still increase distance a bit
        if (veh instanceof SmallSlimeEntity) return 1.6f;
        // Ender dragon (big) - if you mount a dragon, zoom out significantly
        if (veh instanceof EnderDragon) return 5.0f;
        // Generic staff summoned creature (IsStaffSummoned) - use moderate multiplier
        if (veh instanceof LivingEntity lv) {
            // Reading persistent data is guarded so any error falls through to the default of 1.0
            // instead of breaking camera setup.
            try {
                CompoundTag pd = lv.getPersistentData();
                if (pd.getBoolean("IsStaffSummoned")) {
                    return 1.8f;
                }
            } catch (Throwable ignored) { }
        }
        // Default: no additional distance
        return 1.0f;
    }

    private static void onCameraDistance(final CalculateDetachedCameraDistanceEvent event) {
        Minecraft mc = Minecraft.getInstance();

        // Safety checks
        if (mc.player == null) return;

        // If not riding any entity, do nothing
        if (!mc.player.isPassenger()) return;

        // Only apply when using detached camera (third person modes)
        if (!event.getCamera().isDetached()) return;

        Entity veh = mc.player.getVehicle();
        float mul = getRideCameraMultiplier(veh);
        // A multiplier of 1.0 leaves the event untouched, keeping the game's own distance.
        // Otherwise the distance is 4 times the multiplier: BoulderGolem 10.4, staff-summoned 1.8
        // gives 7.2, SmallSlimeEntity 6.4, EnderDragon 20; none of these reach the 32 cap.
        if (mul <= 1.001f) return;

        // Desired distance: base 4 blocks (typical vanilla detached distance) times multiplier
        // Clamp so camera doesn't get insane.
        float targetDist = (float) Math.min(32.0, 4.0 * mul);

        // Use the event API to set distance
        event.setDistance(targetDist);
    }

    public static void onClientTick(final ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // With no player in the world, queued clicks are drained so they cannot fire once a player
        // exists.
        if (mc.player == null) {
            lastPressedUI = openStaffUI.consumeClick();
            lastPressedPvp = togglePvpMode.consumeClick();
            lastPressedCmd = toggleCmdWandMode.consumeClick();
            return;
        }

        // While any screen is open, queued clicks are drained so keys typed in menus or text
        // fields do not trigger actions after the screen closes.
        if (mc.screen != null) {
            lastPressedUI = openStaffUI.consumeClick();
            lastPressedPvp = togglePvpMode.consumeClick();
            lastPressedCmd = toggleCmdWandMode.consumeClick();
            lastPressedRideSkill = rideStaffSwitchSkill.consumeClick();
            return;
        }

        // handle open staff UI
        boolean isDownUI = openStaffUI.consumeClick();
        // Both hands are checked through InteractionHand.values(), so a staff in either the main
        // hand or the off hand allows the request.
        if (isDownUI && !lastPressedUI) {
            boolean holdingStaff = false;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = mc.player.getItemInHand(hand);
                if (stack.getItem() instanceof AmethystStaffItem) {
                    holdingStaff = true;
                    break;
                }
            }
            if (holdingStaff) {
                // The packet carries no fields; the client only signals that the key was pressed
                // while holding a staff.
                PacketDistributor.sendToServer(new OpenStaffUIPacket());
            }
        }
        // Stored unconditionally, even when no staff was held, so the edge check on the next tick
        // sees this tick's click.
        lastPressedUI = isDownUI;

        // handle pvp toggle
        boolean isDownPvp = togglePvpMode.consumeClick();
        // Same pattern as the UI key: rising edge, a staff in either hand, then a field-less
        // packet.
        if (isDownPvp && !lastPressedPvp) {
            boolean holdingStaff = false;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = mc.player.getItemInHand(hand);
                if (stack.getItem() instanceof AmethystStaffItem) {
                    holdingStaff = true;
                    break;
                }
            }
            if (holdingStaff) {
                PacketDistributor.sendToServer(new TogglePvpModePacket());
            }
        }
        lastPressedPvp = isDownPvp;

        boolean isDownCmd = toggleCmdWandMode.consumeClick();
        // Same pattern, but the item must be a CommandWandItem instance instead of a staff.
        if (isDownCmd && !lastPressedCmd) {
            boolean holding = false;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = mc.player.getItemInHand(hand);
                if (stack.getItem() instanceof CommandWandItem) {
                    holding = true;
                    break;
                }
            }
            if (holding) {
                PacketDistributor.sendToServer(new CommandWandModePacket());
            }
        }
        lastPressedCmd = isDownCmd;

        // Ride skill key (J by default): send packet if player is holding ride staff
        boolean isDownRide = rideStaffSwitchSkill.consumeClick();
        if (isDownRide && !lastPressedRideSkill) {
            boolean holdingRideStaff = false;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = mc.player.getItemInHand(hand);
                // The ride staff is matched by identity against the registered item from
                // WCryptidcoveMod.RIDE_STAFF rather than by class, so only that exact registered
                // item counts.
                if (stack != null && stack.getItem() == WCryptidcoveMod.RIDE_STAFF.get()) {
                    holdingRideStaff = true;
                    break;
                }
            }
            if (holdingRideStaff) {
                PacketDistributor.sendToServer(new StaffRideSwitchSkillPacket());
            }
        }
        // Kept in step with the other three flags so a held or repeated click does not resend the
        // skill switch on the next tick.
        lastPressedRideSkill = isDownRide;
    }
}
