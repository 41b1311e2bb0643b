// Stand-in for Minecraft's DyeItem (host not served here; see README, stubs/).
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
    private final DyeColor color;

    public DyeItem(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
        BY_COLOR.put(color, this);
    }

    public DyeColor m_41089_() { return color; } // getDyeColor

    public static DyeItem m_41082_(DyeColor color) { // byColor
        Items.f_41852_.getClass(); // makes sure the vanilla dyes exist
        return BY_COLOR.get(color);
    }
}
