// Stand-in for survivorsdelight's container expansion: items that stand in for a standard container (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.common.food;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodContainerExpansion {
    // Alternative container -> the standard container it stands in for. Host data, filled by addAlternative.
    private static final Map<Item, Item> ALTERNATIVES = new HashMap<>();

    // Host hook standing in for survivorsdelight's data: alternative may be used where container is.
    public static void addAlternative(Item container, Item alternative) {
        ALTERNATIVES.put(alternative, container);
    }

    // The standard container for an alternative one (same count), else the stack itself.
    public static ItemStack replaceStack(ItemStack stack) {
        Item standard = stack.m_41619_() ? null : ALTERNATIVES.get(stack.m_41720_());
        if (standard == null) return stack;
        ItemStack out = new ItemStack(standard, stack.m_41613_());
        return out;
    }

    // Whether holder is an alternative accepted where item (a standard container) is asked for.
    public static boolean isExtraValid(Item item, ItemStack holder) {
        return !holder.m_41619_() && ALTERNATIVES.get(holder.m_41720_()) == item;
    }
}
