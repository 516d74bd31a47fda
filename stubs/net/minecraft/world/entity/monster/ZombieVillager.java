// Stand-in.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.*;
public class ZombieVillager extends Mob {
    private VillagerData villagerData = VillagerData.DEFAULT;
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) { super(type, level); }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }
}
