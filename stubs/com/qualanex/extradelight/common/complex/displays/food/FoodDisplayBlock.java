// Stand-in for ExtraDelight's FoodDisplayBlock: a wooden food display, bare or encased (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.displays.food;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FoodDisplayBlock extends Block {
    public static final BooleanProperty ENCASED = BooleanProperty.m_61465_("encased");

    public FoodDisplayBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_());
        m_49959_(m_49966_().m_61124_(ENCASED, false)
                .m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_, net.minecraft.core.Direction.NORTH));
    }
}
