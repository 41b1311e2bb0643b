// Stand-in for Minecraft's (Forge-patched) DataGenerator (host not served here; see README, stubs/).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) { this.packOutput = new PackOutput(output); }
    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    // Host: runs every added provider in order, each to completion; a failure stops the run.
    public void run() { for (DataProvider provider : providers) provider.m_213708_(CachedOutput.NO_CACHE).join(); }
}
