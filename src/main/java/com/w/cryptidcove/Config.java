/*
 * Declares the mod's common config, one integer maxCredit, and exposes its current value.
 */
package com.w.cryptidcove;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Default 10; values must lie between 1 and 1000.
     */
    private static final ModConfigSpec.IntValue MAX_CREDIT = BUILDER.defineInRange("maxCredit", 10, 1, 1000);

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Reads the live value, so the COMMON config must already be loaded.
     */
    public static int maxCredit() {
        return MAX_CREDIT.get();
    }
}
