// Stand-in.
package net.minecraft.world.entity.npc;
public record VillagerData(VillagerType getType, VillagerProfession getProfession, int getLevel) {
    public static final int MIN_VILLAGER_LEVEL = 1, MAX_VILLAGER_LEVEL = 5;
    public static final VillagerData DEFAULT = new VillagerData(VillagerType.PLAINS, VillagerProfession.NONE, 1);
}
