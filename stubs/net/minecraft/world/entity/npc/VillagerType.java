// Stand-in.
package net.minecraft.world.entity.npc;
public record VillagerType(String name) {
    public static final VillagerType PLAINS = new VillagerType("plains");
}
