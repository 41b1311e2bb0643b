// Stand-in for Minecraft's LootContextParamSet; plain: only its name, written as a table's type (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation name) {
}
