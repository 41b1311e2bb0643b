// Stand-in for Minecraft's LootContextParam (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
