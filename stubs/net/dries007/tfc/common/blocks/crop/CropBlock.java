// Stand-in for TFC's CropBlock, a growing crop (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.crop;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
    }

    public IntegerProperty m_7959_() { return AGE; } // getAgeProperty

    public int m_7419_() { return 7; } // getMaxAge
}
