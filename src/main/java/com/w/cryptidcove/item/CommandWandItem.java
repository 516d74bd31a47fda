/*
 * A plain Item; CommandWandModePacket finds it with instanceof.
 */
package com.w.cryptidcove.item;

import net.minecraft.world.item.Item;

public class CommandWandItem extends Item {
    public CommandWandItem(Properties properties) {
        super(properties);
    }
}
