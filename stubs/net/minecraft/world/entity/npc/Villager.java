// Stand-in.
package net.minecraft.world.entity.npc;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Villager extends Mob {
    private VillagerData villagerData = VillagerData.DEFAULT;
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }
}
