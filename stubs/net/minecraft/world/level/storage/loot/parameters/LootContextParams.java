// Stand-in for Minecraft's LootContextParams: the ones the conditions here read (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class LootContextParams {
    public static final LootContextParam<BlockState> BLOCK_STATE = create("block_state");
    public static final LootContextParam<Float> EXPLOSION_RADIUS = create("explosion_radius");

    private static <T> LootContextParam<T> create(String name) {
        return new LootContextParam<>(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
