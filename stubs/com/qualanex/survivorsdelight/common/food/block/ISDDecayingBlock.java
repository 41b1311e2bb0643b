// Stand-in for survivorsdelight's decaying block interface (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.common.food.block;

import net.minecraft.world.level.block.state.BlockState;

public interface ISDDecayingBlock {
    int sdtfc$getServingCount(BlockState blockState);
}
