// Stand-in for ExtraDelight's EvaporatorBlock (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.evaporator;

import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class EvaporatorBlock extends Block implements EntityBlock {
    public EvaporatorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EvaporatorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ExtraDelightBlockEntities.EVAPORATOR.get() ? EvaporatorBlockEntity::tick : null;
    }
}
