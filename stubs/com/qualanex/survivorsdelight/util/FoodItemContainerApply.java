// Stand-in for survivorsdelight's food container record: a food remembers the container it came in (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FoodItemContainerApply {
    static final String KEY = "sd_container";

    // Records the container on the food stack's tag; an empty container records nothing.
    public static void applyGeneral(ItemStack food, ItemStack container) {
        if (food.m_41619_() || container.m_41619_()) return;
        food.m_41784_().m_128365_(KEY, container.m_41739_(new CompoundTag()));
    }

    // The container recorded on the food, one item of it, or empty (SDTempFoodContainerMixin falls back).
    public static ItemStack getRemainder(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(KEY)) return ItemStack.f_41583_;
        return ItemStack.m_41712_(tag.m_128469_(KEY)).m_255036_(1);
    }
}
