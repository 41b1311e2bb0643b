// Stand-in for Minecraft's LootContextParamSets (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    // EMPTY
    public static final LootContextParamSet f_81410_ = create("empty");
    // BLOCK
    public static final LootContextParamSet f_81421_ = create("block");
    // ARCHAEOLOGY
    public static final LootContextParamSet f_271368_ = create("archaeology");

    private static LootContextParamSet create(String name) {
        return new LootContextParamSet(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
