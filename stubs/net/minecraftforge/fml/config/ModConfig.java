// Stand-in for Forge's ModConfig (host not served here; see README, stubs/).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

// A config the mod registered: its type, spec and owner.
public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
