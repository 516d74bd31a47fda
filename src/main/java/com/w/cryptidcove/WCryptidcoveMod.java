/*
 * Wires the mod into NeoForge. Deferred registers for items, blocks, block entity types and entity
 * types hold one DeferredHolder per entry, and the constructor attaches them to the mod bus,
 * registers the common config, and adds listeners for attribute creation, payload registration and
 * incoming damage. On the client it also registers key mappings and client event listeners. The
 * holders resolve only after registration has run, so their get calls belong in suppliers,
 * listeners and later game code, as done here.
 */
package com.w.cryptidcove;

import com.w.cryptidcove.block.*;
import com.w.cryptidcove.client.StaffKeyBindings;
import com.w.cryptidcove.entity.*;
import com.w.cryptidcove.event.StaffSummonedEntityHandler;
import com.w.cryptidcove.item.*;
import com.w.cryptidcove.network.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.*;

@Mod(WCryptidcoveMod.MODID)
public class WCryptidcoveMod {
    /**
     * Used as the registry namespace; the packet types repeat this string literally, so a change
     * here must be made there too.
     */
    public static final String MODID = "wcryptidcovemod";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, MODID);

    public static final DeferredHolder<Item, BindingBeadItem> BINDING_BEAD =
            ITEMS.register("binding_bead", () -> new BindingBeadItem(new Item.Properties()));
    public static final DeferredHolder<Item, WoodWandItem> WOOD_WAND =
            ITEMS.register("wood_wand", () -> new WoodWandItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, AmethystStaffItem> AMETHYST_STAFF =
            ITEMS.register("amethyst_staff", () -> new AmethystStaffItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, CommandWandItem> COMMAND_WAND =
            ITEMS.register("command_wand", () -> new CommandWandItem(new Item.Properties().stacksTo(1)));
    /**
     * A plain Item with no subclass, so code recognizes it by comparing with RIDE_STAFF.get()
     * rather than instanceof.
     */
    public static final DeferredHolder<Item, Item> RIDE_STAFF =
            ITEMS.register("ride_staff", () -> new Item(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Block, BeadOnGlassBlock> BEAD_ON_GLASS =
            BLOCKS.register("bead_on_glass", () -> new BeadOnGlassBlock(BlockBehaviour.Properties.of().noCollission()));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BeadOnGlassBlockEntity>> BEAD_ON_GLASS_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("bead_on_glass", () -> BlockEntityType.Builder.of(BeadOnGlassBlockEntity::new, BEAD_ON_GLASS.get()).build(null));

    /**
     * The 1.4 by 2.7 size matches the iron golem it extends.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BoulderGolem>> BOULDER_GOLEM = ENTITY_TYPES.register("boulder_golem",
            () -> EntityType.Builder.of(BoulderGolem::new, MobCategory.MISC).sized(1.4F, 2.7F).build("boulder_golem"));
    public static final DeferredHolder<EntityType<?>, EntityType<SmallSlimeEntity>> SMALL_SLIME = ENTITY_TYPES.register("small_slime",
            () -> EntityType.Builder.of(SmallSlimeEntity::new, MobCategory.MISC).sized(0.52F, 0.52F).build("small_slime"));

    public WCryptidcoveMod(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(WCryptidcoveMod::registerAttributes);
        modEventBus.addListener(WCryptidcoveMod::registerPayloads);
        // Damage events are posted on the game bus, not the mod bus, so this listener goes on
        // NeoForge.EVENT_BUS.
        NeoForge.EVENT_BUS.addListener(StaffSummonedEntityHandler::onLivingIncomingDamage);
        // Key mappings and client tick handling exist only on the client, so a dedicated server
        // skips them.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(StaffKeyBindings::register);
            StaffKeyBindings.registerEventListeners();
        }
    }

    /**
     * Every LivingEntity type needs its attributes here before it can be spawned; the golem reuses
     * iron golem attributes and the slime gets only the generic mob set.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(BOULDER_GOLEM.get(), IronGolem.createAttributes().build());
        event.put(SMALL_SLIME.get(), Mob.createMobAttributes().build());
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // All five payloads are client-to-server under version 1; client and server must register
        // the same set.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(StaffRideEmptyAttackPacket.TYPE, StaffRideEmptyAttackPacket.STREAM_CODEC, StaffRideEmptyAttackPacket::handle);
        registrar.playToServer(OpenStaffUIPacket.TYPE, OpenStaffUIPacket.STREAM_CODEC, OpenStaffUIPacket::handle);
        registrar.playToServer(TogglePvpModePacket.TYPE, TogglePvpModePacket.STREAM_CODEC, TogglePvpModePacket::handle);
        registrar.playToServer(CommandWandModePacket.TYPE, CommandWandModePacket.STREAM_CODEC, CommandWandModePacket::handle);
        registrar.playToServer(StaffRideSwitchSkillPacket.TYPE, StaffRideSwitchSkillPacket.STREAM_CODEC, StaffRideSwitchSkillPacket::handle);
    }
}
