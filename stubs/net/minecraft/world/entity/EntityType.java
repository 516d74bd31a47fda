// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public record EntityType<T extends Entity>(float width, float height) {
    public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(0.25F, 0.25F);
    public static final EntityType<Villager> VILLAGER = new EntityType<>(0.6F, 1.95F);
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
    public static class Builder<T extends Entity> {
        private float width, height;
        /**
         * Drops the factory and category, which Minecraft's builder keeps in order to create
         * entities.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType<T> build(String key) { return new EntityType<>(width, height); }
    }
}
