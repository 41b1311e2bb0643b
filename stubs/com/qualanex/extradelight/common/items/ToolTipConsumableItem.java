// Stand-in for ExtraDelight's ToolTipConsumableItem: a consumable (bottled) item (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.items;

import net.minecraft.world.item.Item;

public class ToolTipConsumableItem extends Item {
    public ToolTipConsumableItem(Properties properties) {
        super(properties);
    }
}
