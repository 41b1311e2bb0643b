// Stand-in for Forge's ModList (host not served here; see README, stubs/).
package net.minecraftforge.fml;

import java.util.Set;

// Which mods are loaded is the host's choice: the launcher and tests set it.
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private volatile Set<String> loaded = Set.of();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    // Host side: the ids of the loaded mods.
    public void setLoaded(Set<String> modIds) { loaded = Set.copyOf(modIds); }
}
