// Stand-in for Minecraft's BlockHitResult (host not served here; see README, stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos pos;

    public BlockHitResult(Direction direction, BlockPos pos) {
        this.direction = direction;
        this.pos = pos;
    }

}
