// Stand-in for Minecraft's Registry (only its type is used; Forge's registries hold the entries).
package net.minecraft.core;

public interface Registry<T> {
}
