// Stand-in for FirmaLife's config: the drying time (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class FLConfig {
    // A user (or a test) changes it with SERVER.dryingTicks.set(...).
    public static final Server SERVER = new Server(new ForgeConfigSpec.Builder());

    public static class Server {
        public final ForgeConfigSpec.IntValue dryingTicks;

        Server(ForgeConfigSpec.Builder builder) {
            dryingTicks = builder.defineInRange("dryingTicks", 24000, 20, Integer.MAX_VALUE);
        }
    }
}
