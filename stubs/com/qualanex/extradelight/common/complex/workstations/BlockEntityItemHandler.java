// Stand-in for ExtraDelight's BlockEntityItemHandler: an item handler that knows its block entity (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;

public class BlockEntityItemHandler extends ItemStackHandler {
    private final BlockEntity blockEntity;

    public BlockEntityItemHandler(BlockEntity blockEntity, int size) {
        super(size);
        this.blockEntity = blockEntity;
    }

    public BlockEntity getBlockEntity() {
        return blockEntity;
    }
}
