// Stand-in.
package net.minecraft.world.entity.animal;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public class IronGolem extends Mob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }
    /**
     * Only max health 100 and attack damage 15 are set; Minecraft also sets speed and knockback
     * resistance.
     */
    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(100, 15); }
}
