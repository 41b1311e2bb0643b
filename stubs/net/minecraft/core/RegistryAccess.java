// Stand-in for Minecraft's RegistryAccess (passed through by recipes; holds nothing here).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess f_243945_ = new RegistryAccess() { }; // EMPTY
}
