// Stand-in for Minecraft's DyeItem (host not served here; see README, stubs/).
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);

    public DyeItem(DyeColor color, Properties properties) {
        super(properties);
        BY_COLOR.put(color, this);
    }

    public static DyeItem m_41082_(DyeColor color) { // byColor
        Items.f_41852_.getClass(); // makes sure the vanilla dyes exist
        return BY_COLOR.get(color);
    }
}
