// Stand-in for Forge's FMLEnvironment (host not served here; see README, stubs/).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

// Host side: the launcher and tests set these (the game fixes them at start).
public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
    // True outside a development environment.
    public static boolean production = false;
}
