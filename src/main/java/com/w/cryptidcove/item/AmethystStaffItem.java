/*
 * A plain Item; other code finds the staff with instanceof.
 */
package com.w.cryptidcove.item;

import net.minecraft.world.item.Item;

public class AmethystStaffItem extends Item {
    public AmethystStaffItem(Properties properties) {
        super(properties);
    }
}
