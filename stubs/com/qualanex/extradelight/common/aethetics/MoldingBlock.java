// Stand-in for ExtraDelight's MoldingBlock: a wall molding, top or bottom half (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.aethetics;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class MoldingBlock extends Block {
    public static final DirectionProperty HALF = DirectionProperty.m_61549_("half", Direction.UP, Direction.DOWN);

    public MoldingBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(HALF, Direction.DOWN));
    }
}
