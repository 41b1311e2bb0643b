// Stand-in for ExtraDelight's KnifeBlock: a wooden knife block (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.displays.knife;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class KnifeBlock extends Block {
    public KnifeBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_());
        // Horizontal facing (the data run's block states read it).
        m_49959_(m_49966_().m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_, net.minecraft.core.Direction.NORTH));
    }
}
