// Stand-in for survivorsdelight's accessor of BlockEntityType's valid blocks, implemented by BlockEntityType (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.mixin;

import java.util.Set;

import net.minecraft.world.level.block.Block;

public interface BlockEntityTypeAccessor {
    Set<Block> getValidBlocks();

    void setValidBlocks(Set<Block> validBlocks);
}
