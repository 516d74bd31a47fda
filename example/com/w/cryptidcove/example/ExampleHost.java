/*
 * Runs the mod without a game. It builds a mod event bus, constructs WCryptidcoveMod on it and
 * posts the registration events, then acts out player actions in one shared level, returning one
 * text line per outcome. Later steps build on earlier ones: the bead made first is placed and then
 * stored in the staff slots, the villager is the wand's mark target, and the player's collected
 * messages become the last lines. The static player is set inside run, so place, hold and press
 * work only after that point.
 */
package com.w.cryptidcove.example;

import static com.w.cryptidcove.WCryptidcoveMod.*;
import static com.w.cryptidcove.client.StaffKeyBindings.*;

import com.w.cryptidcove.WCryptidcoveMod;
import com.w.cryptidcove.block.*;
import com.w.cryptidcove.entity.*;
import com.w.cryptidcove.item.BindingBeadItem;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Plays the host: loads the mod, then acts as the player once for each job and says what came back. */
public class ExampleHost {
    private static Player player;

    public static void main(String[] args) {
        run().forEach(System.out::println);
    }

    public static List<String> run() {
        var modBus = BusBuilder.builder().build();
        new WCryptidcoveMod(modBus, new ModContainer());
        // Posting these fires the listeners the constructor added, so they must come after it; the
        // key-mapping event only reaches a listener on the client side.
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
        // The test expects 6 key mappings and 5 payloads, the five playToServer registrations.
        List<String> out = new ArrayList<>(List.of("Key mappings " + Minecraft.getInstance().options.keyMappings.length + ", payloads " + PayloadRegistrar.SERVERBOUND.size()));

        Level level = new ServerLevel();
        // Also set as the client's player, so client-side key handling finds the same player the
        // server-side calls use.
        Minecraft.getInstance().player = player = place(new Player(level), 0, 0);

        // The test expects this bead to show size 3 and a credit of 10 rather than 25, matching
        // the default maxCredit of 10.
        ItemStack bead = BindingBeadItem.createBead(null, "minecraft:slime", "Slime", 25, null, null, 3);
        List<Component> text = new ArrayList<>(List.of(bead.getHoverName()));
        // The name goes in first, so the first tooltip line lands at output index 2.
        bead.getItem().appendHoverText(bead, Item.TooltipContext.EMPTY, text, TooltipFlag.NORMAL);
        text.forEach(line -> out.add("Bead: " + line.getString()));

        Villager villager = place(new Villager(EntityType.VILLAGER, level), 0, 5);
        villager.setVillagerData(new VillagerData(VillagerType.PLAINS, new VillagerProfession("farmer"), 3));
        CompoundTag flat = new CompoundTag();
        // An unknown profession id and a level outside the usual 1 to 5; the test expects the
        // villager to end with no profession at level 1.
        flat.putString("villager_profession", "minecraft:wizard");
        flat.putInt("villager_level", 9);
        BindingBeadItem.applyVillagerData(villager, flat);
        out.add("Farmer given an unknown profession at level 9: " + villager.getVillagerData());

        // Clicking the stone's north face targets wall, the block north of it; the water there
        // makes the placed bead waterlogged.
        BlockPos stone = new BlockPos(3, 2, 3), wall = stone.relative(Direction.NORTH);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(wall, Blocks.WATER.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, bead.copyWithCount(2));
        bead.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(stone.getCenter(), Direction.NORTH, stone, false)));
        // Saving the placed block entity and loading it into a fresh one checks that the stored
        // item survives the StoredItem round trip.
        BeadOnGlassBlockEntity loaded = new BeadOnGlassBlockEntity(wall, level.getBlockState(wall));
        loaded.loadWithComponents(level.getBlockEntity(wall).saveWithoutMetadata(null), null);
        var state = level.getBlockState(wall);
        out.add("Set in water on a wall: " + List.of(state.getValue(BeadOnGlassBlock.FACE), state.getValue(BeadOnGlassBlock.FACING), state.getValue(BeadOnGlassBlock.WATERLOGGED))
                + ", left in hand " + player.getItemInHand(InteractionHand.MAIN_HAND).getCount() + ", loaded " + loaded.getStoredItem().getHoverName().getString());

        BoulderGolem summon = place(new BoulderGolem(BOULDER_GOLEM.get(), level), -3, 0);
        // These two tags are what redirectAllSummonedToTarget matches, so this golem counts as the
        // player's summon.
        summon.getPersistentData().putBoolean("IsStaffSummoned", true);
        summon.getPersistentData().putUUID("StaffOwnerUUID", player.getUUID());
        hold(WOOD_WAND.get());
        WOOD_WAND.get().use(level, player, InteractionHand.MAIN_HAND);
        // The test expects 15.5 after this hit and 11.5 after the next, so only this 4 damage got
        // the mark's bonus.
        villager.hurt(null, 4);
        float marked = villager.getHealth();
        // Moves game time past the mark's end, so the next hit clears the mark instead of adding
        // to it.
        level.setGameTime(200);
        villager.hurt(null, 4);
        out.add("Wand mark: hit for 4 " + marked + ", again once it ran out " + villager.getHealth() + ", summon targets it " + (summon.getTarget() == villager));

        Villager ahead = place(new Villager(EntityType.VILLAGER, level), 6, 3);
        // The villager stands 3 blocks along +z, the way a rider with yaw 0 faces, and pitch 45
        // tilts the view toward it.
        player.startRiding(place(new BoulderGolem(BOULDER_GOLEM.get(), level), 6, 0));
        player.setXRot(45);
        for (int tick = 0; tick < 8; tick++) player.getCooldowns().tick();
        // The test labels this one click arriving twice; the cooldown in CryptidRideEventHandler
        // is what limits such a click to one mount attack.
        WOOD_WAND.get().use(new Level(true), player, InteractionHand.MAIN_HAND);
        WOOD_WAND.get().use(level, player, InteractionHand.MAIN_HAND);
        out.add("Riding, one click twice on the server: villager ahead " + ahead.getHealth());
        Camera camera = new Camera();
        camera.setDetached(true);
        // With the player riding and the camera detached, the test expects the base distance 4 to
        // come back as 10.4.
        out.add("Camera: " + NeoForge.EVENT_BUS.post(new CalculateDetachedCameraDistanceEvent(camera, 4)).getDistance());

        hold(AMETHYST_STAFF.get());
        press(openStaffUI);
        player.containerMenu.getContainer().setItem(0, bead);
        // The second press fills a fresh container from the staff's stored contents, so the bead's
        // name in slot 0 shows the write-back worked.
        press(openStaffUI);
        out.add("C twice: first slot " + player.containerMenu.getContainer().getItem(0).getHoverName().getString());
        press(togglePvpMode);
        hold(COMMAND_WAND.get());
        // With only the command wand held, this togglePvpMode press finds no amethyst staff and
        // shows nothing, so five presses yield four messages.
        press(toggleCmdWandMode, togglePvpMode);
        hold(RIDE_STAFF.get());
        press(rideStaffSwitchSkill, rideStaffSwitchSkill);
        player.messages.forEach(m -> out.add("X, V, X, J, J: " + m.getString()));
        return out;
    }

    private static <T extends Entity> T place(T entity, double x, double z) {
        entity.setPos(x, 0, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    private static void hold(Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
    }

    /**
     * Each key gets its click and then two client ticks before the next key is clicked, so keys
     * are handled one after another in the given order.
     */
    private static void press(KeyMapping... keys) {
        for (KeyMapping key : keys) {
            key.click();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }
}
