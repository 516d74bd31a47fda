/*
 * An IronGolem with nothing changed, registered as BOULDER_GOLEM with iron golem attributes.
 */
package com.w.cryptidcove.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;

public class BoulderGolem extends IronGolem {
    public BoulderGolem(EntityType<? extends BoulderGolem> type, Level level) {
        super(type, level);
    }
}
