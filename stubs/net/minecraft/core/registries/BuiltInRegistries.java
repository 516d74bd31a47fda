// Stand-in.
package net.minecraft.core.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
public final class BuiltInRegistries {
    /**
     * Starts empty here, unlike Minecraft, where this and the block and entity registries hold
     * every vanilla entry.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<VillagerType> VILLAGER_TYPE = vanilla(VillagerType::new, "desert jungle plains savanna snow swamp taiga");
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = vanilla(VillagerProfession::new, "none armorer butcher cartographer cleric farmer"
            + " fisherman fletcher leatherworker librarian mason nitwit shepherd toolsmith weaponsmith");
    private static <T> Registry<T> vanilla(Function<String, T> make, String names) {
        Registry<T> registry = new Registry<>();
        for (String name : names.split(" ")) Registry.register(registry, ResourceLocation.withDefaultNamespace(name), make.apply(name));
        return registry;
    }
}
