/*
 * Stores one bound creature's record on a bead item stack, turns it into display text, and places
 * the bead as a block. createBead and createBeadFromInner put an inner compound under
 * TAG_BEAD_DATA in the stack's custom data and set a custom name. hasBinding, getBindingData and
 * the tooltip read that compound back. The villager helpers convert between VillagerData and a
 * nested tag and also accept older flat keys. useOn places a BEAD_ON_GLASS block and hands one
 * copy of the bead to its block entity.
 */
package com.w.cryptidcove.item;

import com.w.cryptidcove.Config;
import com.w.cryptidcove.WCryptidcoveMod;
import com.w.cryptidcove.block.BeadOnGlassBlock;
import com.w.cryptidcove.block.BeadOnGlassBlockEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public class BindingBeadItem extends Item {
    /**
     * Only this key sits directly in CUSTOM_DATA; every other TAG_ constant below names a field
     * inside the compound stored under it.
     */
    public static final String TAG_BEAD_DATA = "BindingBeadData";
    public static final String TAG_ENTITY_KEY = "entity";
    public static final String TAG_ENTITY_NAME = "name";
    public static final String TAG_BASE_COST = "cost";
    public static final String TAG_EQUIPMENT = "equipment";
    /**
     * Read only by createBeadFromInner: when true, the display name shows the free label in place
     * of the cost.
     */
    public static final String TAG_CREATIVE_FREE = "CreativeFree";
    public static final String TAG_VILLAGER_DATA = "VillagerData";
    public static final String TAG_VD_TYPE = "type";
    public static final String TAG_VD_PROFESSION = "profession";
    public static final String TAG_VD_LEVEL = "level";

    /**
     * Written only when the size is at least 1, so a missing key means no size was recorded.
     */
    public static final String TAG_SLIME_SIZE = "slimeSize";

    /**
     * The stack limit and fire resistance are added on top of whatever properties the caller
     * passes.
     */
    public BindingBeadItem(Properties pProperties) { super(pProperties.stacksTo(16).fireResistant()); }

    /**
     * Returns false for null, empty or non-bead stacks and for stacks without custom data, so
     * callers can skip their own checks.
     */
    public static boolean hasBinding(ItemStack stack) {
        if (stack == null || stack.isEmpty() || !(stack.getItem() instanceof BindingBeadItem)) return false;
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        return cd != null && cd.copyTag().contains(TAG_BEAD_DATA);
    }

    @Nullable
    public static CompoundTag getBindingData(ItemStack stack) {
        // Once hasBinding has passed, CUSTOM_DATA is known to be present, so the get needs no null
        // check.
        if (!hasBinding(stack)) return null;
        return stack.get(DataComponents.CUSTOM_DATA).copyTag().getCompound(TAG_BEAD_DATA);
    }

    /**
     * A null argument gives an empty tag. Registry keys are stored as "namespace:path" strings,
     * and a key that can't be found is left out while the level is still written. If anything
     * throws, the partly filled tag is returned.
     */
    public static CompoundTag buildVillagerDataTag(VillagerData vd) {
        CompoundTag tag = new CompoundTag();
        if (vd == null) return tag;
        try {
            ResourceLocation typeKey = BuiltInRegistries.VILLAGER_TYPE.getKey(vd.getType());
            ResourceLocation profKey = BuiltInRegistries.VILLAGER_PROFESSION.getKey(vd.getProfession());
            if (typeKey != null)  tag.putString(TAG_VD_TYPE, typeKey.toString());
            if (profKey != null)  tag.putString(TAG_VD_PROFESSION, profKey.toString());
            tag.putInt(TAG_VD_LEVEL, vd.getLevel());
        } catch (Throwable ignored) {}
        return tag;
    }

    @Nullable
    public static CompoundTag getVillagerDataTag(CompoundTag data) {
        if (data == null) return null;
        // The nested compound takes priority. If it is present but empty, the result is null and
        // the flat keys are not consulted.
        if (data.contains(TAG_VILLAGER_DATA)) {
            CompoundTag vd = data.getCompound(TAG_VILLAGER_DATA);
            return vd.isEmpty() ? null : vd;
        }
        // Fallback for the flat villager_type, villager_profession and villager_level keys, which
        // are copied into the nested layout so callers see one format.
        if (!data.contains("villager_type") && !data.contains("villager_profession") && !data.contains("villager_level")) return null;
        CompoundTag vd = new CompoundTag();
        if (data.contains("villager_type"))       vd.putString(TAG_VD_TYPE, data.getString("villager_type"));
        if (data.contains("villager_profession")) vd.putString(TAG_VD_PROFESSION, data.getString("villager_profession"));
        if (data.contains("villager_level"))      vd.putInt(TAG_VD_LEVEL, data.getInt("villager_level"));
        return vd;
    }

    /**
     * Only Villager and ZombieVillager entities are changed. Any other entity, or a bead without
     * villager data, is left as it was, and exceptions are swallowed.
     */
    public static void applyVillagerData(LivingEntity entity, CompoundTag beadInner) {
        if (entity == null || beadInner == null) return;
        try {
            VillagerData vd = resolveVillagerData(beadInner);
            if (vd == null) return;
            if (entity instanceof Villager villager) {
                villager.setVillagerData(vd);
            } else if (entity instanceof ZombieVillager zv) {
                zv.setVillagerData(vd);
            }
        } catch (Throwable ignored) {}
    }

    @Nullable
    private static VillagerData resolveVillagerData(CompoundTag beadInner) {
        CompoundTag vdTag = getVillagerDataTag(beadInner);
        if (vdTag == null) return null;
        // Plains and no profession are the defaults. A blank, unparsable or unregistered key keeps
        // the default instead of failing.
        VillagerType type = VillagerType.PLAINS;
        VillagerProfession prof = VillagerProfession.NONE;
        String typeKey = vdTag.getString(TAG_VD_TYPE);
        String profKey = vdTag.getString(TAG_VD_PROFESSION);
        if (!typeKey.isBlank()) {
            ResourceLocation rl = ResourceLocation.tryParse(typeKey);
            if (rl != null) { var opt = BuiltInRegistries.VILLAGER_TYPE.getOptional(rl); if (opt.isPresent()) type = opt.get(); }
        }
        if (!profKey.isBlank()) {
            ResourceLocation rl = ResourceLocation.tryParse(profKey);
            if (rl != null) { var opt = BuiltInRegistries.VILLAGER_PROFESSION.getOptional(rl); if (opt.isPresent()) prof = opt.get(); }
        }
        // getInt returns 0 for a missing key. That value, like any other outside the valid range,
        // falls back to the minimum level and is not clamped to the nearest bound.
        int level = vdTag.getInt(TAG_VD_LEVEL);
        int safeLevel = (level >= VillagerData.MIN_VILLAGER_LEVEL && level <= VillagerData.MAX_VILLAGER_LEVEL) ? level : VillagerData.MIN_VILLAGER_LEVEL;
        return new VillagerData(type, prof, safeLevel);
    }

    /**
     * Display labels keyed by registry path only, so a modded type whose path matches one of these
     * shows the same label.
     */
    private static final Map<String, String> VILLAGER_BIOME_ZH = Map.of(
            "plains","平原","desert","沙漠","jungle","丛林","savanna","稀树草原",
            "snow","雪原","swamp","沼泽","taiga","针叶林"
    );

    /**
     * Blank, unparsable or unregistered keys and the "none" path all produce the no-profession
     * label. Otherwise only the path is used: "minecraft:farmer" becomes the key
     * entity.minecraft.villager.farmer.
     */
    private static Component resolveProfessionDisplay(String profKey) {
        if (profKey == null || profKey.isBlank()) return Component.literal("§7无职业");
        ResourceLocation rl = ResourceLocation.tryParse(profKey);
        if (rl == null || BuiltInRegistries.VILLAGER_PROFESSION.getOptional(rl).isEmpty())
            return Component.literal("§7无职业");
        if ("none".equals(rl.getPath())) return Component.literal("§7无职业");
        return Component.translatable("entity.minecraft.villager." + rl.getPath());
    }

    private static Component resolveBiomeDisplay(String typeKey) {
        if (typeKey == null || typeKey.isBlank()) return Component.literal("§f平原");
        ResourceLocation rl = ResourceLocation.tryParse(typeKey);
        if (rl == null || BuiltInRegistries.VILLAGER_TYPE.getOptional(rl).isEmpty())
            return Component.literal("§f平原");
        // An unmapped path is shown raw; for example "mymod:reef" shows "reef".
        String zh = VILLAGER_BIOME_ZH.get(rl.getPath());
        return Component.literal("§f" + (zh != null ? zh : rl.getPath()));
    }

    public static ItemStack createBead(HolderLookup.Provider registries,
                                       String entityKey, String displayName, int cost,
                                       @Nullable CompoundTag equipmentNbt,
                                       @Nullable CompoundTag villagerDataNbt) {
        // -1 means no slime size is stored (see the check for at least 1 below).
        return createBead(registries, entityKey, displayName, cost, equipmentNbt, villagerDataNbt, -1);
    }

    public static ItemStack createBead(HolderLookup.Provider registries,
                                       String entityKey, String displayName, int cost,
                                       @Nullable CompoundTag equipmentNbt,
                                       @Nullable CompoundTag villagerDataNbt,
                                       int slimeSize) {
        ItemStack stack = new ItemStack(WCryptidcoveMod.BINDING_BEAD.get());
        CompoundTag outer = new CompoundTag();
        CompoundTag inner = new CompoundTag();
        inner.putString(TAG_ENTITY_KEY, entityKey);
        // A null or blank display name falls back to the entity key, so the name field is always
        // non-empty if entityKey is.
        String safeName = (displayName != null && !displayName.isBlank()) ? displayName : entityKey;
        inner.putString(TAG_ENTITY_NAME, safeName);
        // The cost is clamped to the range 1..maxCredit. With maxCredit 10, a cost of 25 stores 10
        // and a cost of 0 stores 1. Because max is applied last, the result is 1 even if maxCredit
        // is below 1.
        int safeCost = Math.max(1, Math.min(Config.maxCredit(), cost));
        inner.putInt(TAG_BASE_COST, safeCost);
        // Empty equipment or villager tags are not stored, so a later contains() check implies the
        // data is non-empty.
        if (equipmentNbt != null && !equipmentNbt.isEmpty()) inner.put(TAG_EQUIPMENT, equipmentNbt.copy());
        if (villagerDataNbt != null && !villagerDataNbt.isEmpty()) inner.put(TAG_VILLAGER_DATA, villagerDataNbt.copy());
        if (slimeSize >= 1) inner.putInt(TAG_SLIME_SIZE, slimeSize);
        outer.put(TAG_BEAD_DATA, inner);
        // The mapping ignores the old value and replaces the whole custom data with the new outer
        // compound.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, old -> CustomData.of(outer));
        // Setting CUSTOM_NAME makes getName return this text directly and skip its own rebuild.
        stack.set(DataComponents.CUSTOM_NAME, makeBeadDisplayName(safeName, safeCost, false, slimeSize));
        return stack;
    }

    /**
     * Rebuilds a bead from an inner compound that has already been stored. beadInner must be
     * non-null. It is copied, so the stack does not share the caller's tag.
     */
    public static ItemStack createBeadFromInner(HolderLookup.Provider registries,
                                                CompoundTag beadInner) {
        ItemStack stack = new ItemStack(WCryptidcoveMod.BINDING_BEAD.get());
        CompoundTag outer = new CompoundTag();
        outer.put(TAG_BEAD_DATA, beadInner.copy());
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, old -> CustomData.of(outer));
        String safeName = beadInner.contains(TAG_ENTITY_NAME)
                ? beadInner.getString(TAG_ENTITY_NAME)
                : (beadInner.contains(TAG_ENTITY_KEY) ? beadInner.getString(TAG_ENTITY_KEY) : "Unknown");
        // Only the displayed cost is clamped here; the stored cost value is kept as it was.
        int cost = Math.max(1, Math.min(Config.maxCredit(), beadInner.getInt(TAG_BASE_COST)));
        boolean free = beadInner.getBoolean(TAG_CREATIVE_FREE);
        int slimeSize = beadInner.contains(TAG_SLIME_SIZE) ? beadInner.getInt(TAG_SLIME_SIZE) : -1;
        stack.set(DataComponents.CUSTOM_NAME, makeBeadDisplayName(safeName, cost, free, slimeSize));
        return stack;
    }

    private static MutableComponent makeBeadDisplayName(String entityName, int cost, boolean free) {
        return makeBeadDisplayName(entityName, cost, free, -1);
    }

    /**
     * The name is built from the bead marker, the item's translated name and the entity name. A
     * size segment is added only for sizes of at least 1, and the free flag replaces the cost
     * segment.
     */
    private static MutableComponent makeBeadDisplayName(String entityName, int cost, boolean free, int slimeSize) {
        MutableComponent base = Component.literal("§d◆ ")
                .append(Component.translatable(WCryptidcoveMod.BINDING_BEAD.get().getDescriptionId()))
                .append(" §7→ §f§l").append(entityName);
        if (slimeSize >= 1) base.append(" §b[尺寸 §l" + slimeSize + "§b]");
        if (free) base.append(" §a§l【创造免费·不占额度】");
        else      base.append(" §a(额度 §6§l" + cost + "§a)");
        return base;
    }

    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        BlockPos clickedPos = pContext.getClickedPos();
        BlockState clickedState = level.getBlockState(clickedPos);
        Direction face = pContext.getClickedFace();
        Player player = pContext.getPlayer();
        if (player == null) return InteractionResult.PASS;
        if (!clickedState.isFaceSturdy(level, clickedPos, face)) return InteractionResult.PASS;
        BlockPos placePos = clickedPos.relative(face);
        BlockState existingState = level.getBlockState(placePos);
        if (!existingState.isAir() && !existingState.canBeReplaced()) return InteractionResult.PASS;
        AttachFace attachFace;
        Direction beadFacing;
        // Clicking a bottom face hangs the bead on a ceiling and clicking a top face sets it on a
        // floor, both turned toward the player. Clicking a side face mounts it on a wall, facing
        // away from the clicked block.
        switch (face) {
            case DOWN -> { attachFace = AttachFace.CEILING; beadFacing = player.getDirection().getOpposite(); }
            case UP   -> { attachFace = AttachFace.FLOOR;   beadFacing = player.getDirection().getOpposite(); }
            default   -> { attachFace = AttachFace.WALL;    beadFacing = face; }
        }
        BlockState beadState = WCryptidcoveMod.BEAD_ON_GLASS.get().defaultBlockState()
                .setValue(BeadOnGlassBlock.FACING, beadFacing)
                .setValue(BeadOnGlassBlock.FACE, attachFace);
        // Only the still-water fluid type matches here, so flowing water does not waterlog the
        // bead.
        beadState = beadState.setValue(BeadOnGlassBlock.WATERLOGGED, level.getFluidState(placePos).getType() == Fluids.WATER);
        // Survival is checked before setBlock so that a failed placement leaves the world and the
        // stack unchanged.
        if (!beadState.canSurvive(level, placePos)) return InteractionResult.PASS;
        // UPDATE_ALL notifies neighbours and sends the change to clients.
        level.setBlock(placePos, beadState, Block.UPDATE_ALL);
        // Only the server writes the stored item, as a single-count copy that keeps the bead's
        // custom data.
        if (!level.isClientSide) {
            if (level.getBlockEntity(placePos) instanceof BeadOnGlassBlockEntity beadBE) {
                beadBE.setStoredItem(pContext.getItemInHand().copyWithCount(1));
            }
        }
        // Passing the player excludes them from the server broadcast, so the client-side call
        // plays the sound once for them.
        level.playSound(player, placePos, SoundEvents.AMETHYST_CLUSTER_PLACE, SoundSource.BLOCKS, 1.0F, 1.2F);
        // In creative mode (instabuild) the held bead is not consumed.
        if (!player.getAbilities().instabuild) pContext.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public Component getName(ItemStack pStack) {
        // An existing custom name always wins; the rebuild below applies only to stacks that have
        // bound data but no name.
        Component explicit = pStack.get(DataComponents.CUSTOM_NAME);
        if (explicit != null) return explicit;
        CompoundTag data = getBindingData(pStack);
        if (data != null) {
            String entityName = data.getString(TAG_ENTITY_NAME);
            // Falls back to the entity key when the name is missing. This path never shows a slime
            // size or the free flag.
            if (entityName == null || entityName.isBlank()) entityName = data.getString(TAG_ENTITY_KEY);
            int cost = Math.max(1, Math.min(Config.maxCredit(), data.getInt(TAG_BASE_COST)));
            return Component.literal("§d◆ ").append(Component.translatable(getDescriptionId()))
                    .append(" §7→ §f§l" + entityName + " §a(额度 §6§l" + cost + "§a)");
        }
        // A bead with no bound data uses the plain item name.
        return super.getName(pStack);
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pIsAdvanced);
        CompoundTag data = getBindingData(pStack);
        // A bead with no bound data gets a single warning line and none of the details below.
        if (data == null) {
            pTooltipComponents.add(Component.literal("§c⚠ 未找到绑定数据（这是一颗空白绑定珠？）"));
            return;
        }
        String entityKey = data.getString(TAG_ENTITY_KEY);
        int cost = Math.max(1, Math.min(Config.maxCredit(), data.getInt(TAG_BASE_COST)));
        boolean hasEquipment = data.contains(TAG_EQUIPMENT) && !data.getCompound(TAG_EQUIPMENT).isEmpty();
        pTooltipComponents.add(Component.literal("§7§o  ID: " + entityKey));
        pTooltipComponents.add(Component.literal("§7 召唤额度：§e§l" + cost + " §7/ 最大 " + Config.maxCredit()));
        if (data.contains(TAG_SLIME_SIZE))
            pTooltipComponents.add(Component.literal("§7 记录尺寸：§b§l" + data.getInt(TAG_SLIME_SIZE) + " §7（召唤时还原该尺寸）"));
        if (hasEquipment) {
            CompoundTag eq = data.getCompound(TAG_EQUIPMENT);
            int nonEmpty = 0;
            // Counts only entries that are non-empty compounds. An entry of another tag type reads
            // as an empty compound through getCompound and is skipped.
            for (String s : eq.getAllKeys()) if (eq.contains(s) && !eq.getCompound(s).isEmpty()) nonEmpty++;
            if (nonEmpty > 0) pTooltipComponents.add(Component.literal("§b  ✦ 已记录 " + nonEmpty + " 件装备（召唤时自动穿戴）"));
            else pTooltipComponents.add(Component.literal("§7  （该生物无装备）"));
        } else pTooltipComponents.add(Component.literal("§7  （该生物无装备）"));
        CompoundTag vdTag = getVillagerDataTag(data);
        if (vdTag != null) {
            pTooltipComponents.add(Component.literal("§6  职业：§f")
                    .append(resolveProfessionDisplay(vdTag.getString(TAG_VD_PROFESSION)))
                    .append("  §6群系：§f").append(resolveBiomeDisplay(vdTag.getString(TAG_VD_TYPE)))
                    .append("  §6等级：§f§l" + Math.max(VillagerData.MIN_VILLAGER_LEVEL, Math.min(VillagerData.MAX_VILLAGER_LEVEL, vdTag.getInt(TAG_VD_LEVEL)))));
        }
        // Blank spacer line that separates the details from the usage hint.
        pTooltipComponents.add(Component.empty());
        pTooltipComponents.add(Component.literal("§a▲ 用法：直接放进紫水晶法杖「召唤物材料槽」召唤该生物（≥1 颗，不消耗）"));
    }
}
