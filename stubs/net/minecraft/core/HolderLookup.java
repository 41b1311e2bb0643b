// Stand-in for Minecraft's HolderLookup (data generation passes a Provider through).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
