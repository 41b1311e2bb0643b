// Stand-in for Forge's FMLJavaModLoadingContext (host not served here; see README, stubs/).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

// Host side: made by the launcher for one mod, with the mod bus it owns.
public class FMLJavaModLoadingContext {
    private final String modId;
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public String getModId() { return modId; }

    public IEventBus getModEventBus() { return modBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    // Host side: the configs the mod registered.
    public List<ModConfig> getConfigs() { return List.copyOf(configs); }
}
