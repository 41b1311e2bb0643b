// Stand-in for ExtraDelight's HalfCabinetBlock: a wooden half cabinet (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HalfCabinetBlock extends Block {
    public HalfCabinetBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_());
        // Horizontal facing and open (the data run's block states read it).
        m_49959_(m_49966_().m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_, net.minecraft.core.Direction.NORTH).m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_, false));
    }
}
