/*
 * Implements a wand item that, on right-click, either triggers a ridden attack when the player is
 * mounted or, on the server, casts a 40-block ray to mark the nearest living entity in view. A
 * mark is an expiry game time plus a bonus value in the entity's persistent data.
 * StaffSummonedEntityHandler then registers the entity and redirects the player's summons to it.
 * An entity hit counts only when it is closer than the first block hit, and a dust-particle laser
 * is drawn to whichever end point was chosen. The protected constructor lets variants supply their
 * own bonus and laser color.
 */
package com.w.cryptidcove.item;

import com.w.cryptidcove.entity.BoulderGolem;
import com.w.cryptidcove.entity.SmallSlimeEntity;
import com.w.cryptidcove.event.CryptidRideEventHandler;
import com.w.cryptidcove.event.StaffSummonedEntityHandler;
import com.w.cryptidcove.network.StaffRideEmptyAttackPacket;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;

public class WoodWandItem extends Item {

    /**
     * Length in blocks of the look ray, used both for the block clip and for sweeping the entity
     * search box.
     */
    protected static final double RAYCAST_DISTANCE = 40.0D;

    /** persistent-data keys for the wand mark */
    public static final String TAG_WOOD_WAND_MARK_UNTIL = "CC_WoodWandMarkUntil";
    public static final String TAG_WAND_MARK_BONUS = "CC_WandMarkBonus";
    /**
     * At the standard 20 ticks per second this is 10 seconds.
     */
    public static final int MARK_DURATION_TICKS = 200;

    protected final float bonusDamage;     // +0.5
    /**
     * Color components in the 0 to 1 range, fed to DustParticleOptions for the laser.
     */
    protected final float laserR, laserG, laserB;

    public WoodWandItem(Properties pProperties) {
        this(pProperties, 0.5f, 0.38f, 0.78f, 0.18f);
    }

    protected WoodWandItem(Properties pProperties, float bonus, float r, float g, float b) {
        super(pProperties);
        this.bonusDamage = bonus;
        this.laserR = r;
        this.laserG = g;
        this.laserB = b;
    }

    /** Right-click: ridden attack while mounted, otherwise mark the targeted entity */
    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.getItemInHand(pUsedHand);

        // When mounted, the client sends an empty packet so the server runs the ridden attack; any
        // throwable from sending is discarded and the client still reports success.
        if (pPlayer.isPassenger()) {
            if (pLevel.isClientSide()) {
                try { PacketDistributor.sendToServer(new StaffRideEmptyAttackPacket()); } catch (Throwable ignored) {}
                return InteractionResultHolder.sidedSuccess(stack, true);
            } else {
                CryptidRideEventHandler.tryTriggerRiddenAttack(pPlayer, null, stack);
                return InteractionResultHolder.sidedSuccess(stack, false);
            }
        }

        // Marking runs only on the server, so the client just reports success.
        if (pLevel.isClientSide()) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }

        if (pLevel instanceof ServerLevel sl) {
            performWandMarking(sl, pPlayer);
            return InteractionResultHolder.sidedSuccess(stack, false);
        }

        return InteractionResultHolder.pass(stack);
    }

    /** Right-click on a block: ridden attack while mounted, otherwise default behavior */
    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Player p = pContext.getPlayer();
        Level level = pContext.getLevel();

        // Without a player there is no mount check or attack to run.
        if (p == null) return InteractionResult.PASS;

        if (p.isPassenger()) {
            // Unlike use, the client sends no packet here.
            if (level.isClientSide()) return InteractionResult.sidedSuccess(true);
            CryptidRideEventHandler.tryTriggerRiddenAttack(p, null, p.getItemInHand(pContext.getHand()));
            return InteractionResult.sidedSuccess(false);
        }

        // When not mounted, the default Item behavior applies.
        return super.useOn(pContext);
    }

    /* ======================= Marking / Redirect ======================= */

    protected static boolean isOwnAlly(LivingEntity le, Player p) {
        if (le == null || p == null) return false;
        if (le.getUUID().equals(p.getUUID())) return true;
        if (le instanceof SmallSlimeEntity) return true;
        if (le instanceof BoulderGolem) return true;
        CompoundTag pd = le.getPersistentData();
        if (pd.getBoolean("IsStaffSummoned")) {
            UUID owner = pd.hasUUID("StaffOwnerUUID") ? pd.getUUID("StaffOwnerUUID") : null;
            return p.getUUID().equals(owner);
        }
        return false;
    }

    /**
     * Wooden Wand marking:
     * - Mark the entity you hit (unless it's your own ally).
     * - Register it as Wand-marked.
     * - Redirect your active summons.
     */
    public void performWandMarking(ServerLevel sl, Player pPlayer) {
        // Starts at the rider-aware eye position
        Vec3 eyePos = CryptidRideEventHandler.getRiderEyePosition(pPlayer);
        Vec3 lookVec = pPlayer.getViewVector(1.0F);
        Vec3 endPos = eyePos.add(lookVec.scale(RAYCAST_DISTANCE));

        // Raycast block (for range comparison + end point)
        BlockHitResult blockHit = sl.clip(new ClipContext(
                eyePos,
                endPos,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                pPlayer
        ));

        // With no block hit, the distance is Double.MAX_VALUE so any entity hit beats it.
        double blockDistSq = (blockHit.getType() == HitResult.Type.BLOCK)
                ? eyePos.distanceToSqr(blockHit.getLocation())
                : Double.MAX_VALUE;

        // Find nearest entity AABB clip
        double bestEntDistSq = Double.MAX_VALUE;
        LivingEntity bestEnt = null;

        // The player and the whole vehicle chain are excluded so the ray cannot mark the rider or
        // its mount.
        HashSet<Entity> exclude = new HashSet<>();
        exclude.add(pPlayer);
        Entity v = pPlayer.getVehicle();
        while (v != null) {
            exclude.add(v);
            v = v.getVehicle();
        }

        // A coarse box swept along the look direction and grown by 1.2 gathers candidates; the
        // precise ray test happens per entity below.
        AABB aabb = pPlayer.getBoundingBox().expandTowards(lookVec.scale(RAYCAST_DISTANCE)).inflate(1.2);
        List<LivingEntity> list = sl.getEntitiesOfClass(
                LivingEntity.class,
                aabb,
                le -> le.isAlive() && !exclude.contains(le)
        );

        for (LivingEntity le : list) {
            // Each box is grown by 0.4 before clipping, and the returned entry point gives the
            // distance. Squared distances are compared: an entry 5 blocks away gives 25, which
            // beats a block hit at 7 blocks (49).
            Vec3 hp = le.getBoundingBox().inflate(0.4).clip(eyePos, endPos).orElse(null);
            if (hp == null) continue;
            double d = eyePos.distanceToSqr(hp);
            if (d < bestEntDistSq) {
                bestEntDistSq = d;
                bestEnt = le;
            }
        }

        Vec3 laserEnd;
        // The comparison is strict, so at equal distance the block wins.
        if (bestEnt != null && bestEntDistSq < blockDistSq) {
            // ---- Mark this entity (unless it's your own ally) ----
            if (!isOwnAlly(bestEnt, pPlayer)) {
                // For example, at game time 1000 the mark lasts until 1200.
                long until = sl.getGameTime() + MARK_DURATION_TICKS;

                bestEnt.getPersistentData().putLong(TAG_WOOD_WAND_MARK_UNTIL, until);
                bestEnt.getPersistentData().putFloat(TAG_WAND_MARK_BONUS, bonusDamage);
                StaffSummonedEntityHandler.registerMarkedEntityForWand(bestEnt);

                // Redirect all active summons to this target
                StaffSummonedEntityHandler.redirectAllSummonedToTarget(pPlayer, bestEnt);
            }
            // Allies are not marked, but the laser still ends at the entity's mid-height.
            laserEnd = bestEnt.position().add(0, bestEnt.getBbHeight() * 0.5, 0);
        } else if (blockHit.getType() == HitResult.Type.BLOCK) {
            laserEnd = blockHit.getLocation();
        } else {
            laserEnd = endPos;
        }

        // particles
        sendLaserParticles(sl, eyePos, laserEnd, laserR, laserG, laserB);

        // small cooldown
        pPlayer.getCooldowns().addCooldown(this, 8);
    }

    /* ======================= Laser visuals ======================= */

    protected static void sendLaserParticles(ServerLevel sl, Vec3 from, Vec3 to, float r, float g, float b) {
        DustParticleOptions opt = new DustParticleOptions(new Vector3f(r, g, b), 1.2f);
        double totalDist = from.distanceTo(to);
        // Near-zero length draws a single particle at the start instead of interpolating.
        if (totalDist < 1.0e-4) {
            sl.sendParticles(opt, from.x, from.y, from.z, 1, 0, 0, 0, 0);
            return;
        }
        double step = 0.32;
        // For a distance of 4.0: floor(4.0 / 0.32) = 12, plus 1 gives 13 particles.
        int count = Mth.floor(totalDist / step) + 1;
        for (int i = 0; i < count; i++) {
            // t runs from 0 to 1 in count - 1 steps, so both endpoints get a particle; when the
            // distance is under one step, count is 1 and only the start is drawn.
            double t = count > 1 ? (double) i / (count - 1) : 0.0;
            double x = Mth.lerp(t, from.x, to.x);
            double y = Mth.lerp(t, from.y, to.y);
            double z = Mth.lerp(t, from.z, to.z);
            sl.sendParticles(opt, x, y, z, 1, 0, 0, 0, 0);
        }
        // A small burst of six end-rod particles marks the impact point.
        sl.sendParticles(ParticleTypes.END_ROD, to.x, to.y, to.z, 6, 0.12, 0.12, 0.12, 0.02);
    }
}
