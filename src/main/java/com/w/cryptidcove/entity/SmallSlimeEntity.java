/*
 * A Slime with nothing changed, registered as SMALL_SLIME with generic mob attributes.
 */
package com.w.cryptidcove.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

public class SmallSlimeEntity extends Slime {
    public SmallSlimeEntity(EntityType<? extends SmallSlimeEntity> type, Level level) {
        super(type, level);
    }
}
