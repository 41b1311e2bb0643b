// Stand-in for TFC's DoubleCropBlock, a crop two blocks tall (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.crop;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoubleCropBlock extends CropBlock {
    public static final EnumProperty<Part> PART = EnumProperty.m_61587_("part", Part.class);

    public DoubleCropBlock(Properties properties) {
        super(properties);
    }

    public enum Part implements StringRepresentable {
        BOTTOM, TOP;

        @Override
        public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
    }
}
