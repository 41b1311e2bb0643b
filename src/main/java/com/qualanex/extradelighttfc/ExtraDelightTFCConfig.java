/*
 * Defines a Forge config spec with one boolean option, ovenRequiresSheet, which defaults to true;
 * the static block fills OVEN_REQUIRES_SHEET before SPEC is built.
 */
package com.qualanex.extradelighttfc;

import net.minecraftforge.common.ForgeConfigSpec;

public class ExtraDelightTFCConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue OVEN_REQUIRES_SHEET;
    static {
        var builder = new ForgeConfigSpec.Builder();
        OVEN_REQUIRES_SHEET = builder.comment("If true, the Extra Delight oven requires a sheet in the container slot to process heating and FirmaLife oven recipes.")
            .define("ovenRequiresSheet", true);
        // build() must come after every define call, because the spec holds only the values
        // defined on the builder before it.
        SPEC = builder.build();
    }
}
