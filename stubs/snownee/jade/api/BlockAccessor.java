// Stand-in for Jade's block accessor: what the player looks at (host not served here; see README, stubs/).
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor {
    BlockState getBlockState();

    BlockEntity getBlockEntity();
}
