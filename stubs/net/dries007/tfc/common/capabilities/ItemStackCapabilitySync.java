// Stand-in for TFC's ItemStackCapabilitySync: food and heat state of a stack sent to clients (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

// One tag carries both: the food handler's keys and the heat handler's "heat".
public final class ItemStackCapabilitySync {
    private ItemStackCapabilitySync() {}

    public static CompoundTag writeToNetwork(ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        if (FoodCapability.get(stack) instanceof FoodHandler food) tag.m_128391_(food.serializeNBT());
        if (HeatCapability.get(stack) instanceof HeatCapability.Handler heat) tag.m_128391_(heat.serializeNBT());
        return tag;
    }

    public static void readFromNetwork(ItemStack stack, CompoundTag tag) {
        if (FoodCapability.get(stack) instanceof FoodHandler food && tag.m_128441_("creationDate")) food.deserializeNBT(tag);
        if (HeatCapability.get(stack) instanceof HeatCapability.Handler heat && tag.m_128441_("heat")) heat.deserializeNBT(tag);
    }
}
