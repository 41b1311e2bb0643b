// Stand-in for TFC's CopyFoodModifier: the input's food state onto the output (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.outputs;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.world.item.ItemStack;

public enum CopyFoodModifier implements ItemStackModifier.SingleInstance<CopyFoodModifier> {
    INSTANCE;

    @Override
    public ItemStack apply(ItemStack stack, ItemStack input) {
        return FoodCapability.copyFood(input, stack);
    }

    @Override
    public boolean dependsOnInput() { return true; }

    @Override
    public CopyFoodModifier instance() { return INSTANCE; }
}
