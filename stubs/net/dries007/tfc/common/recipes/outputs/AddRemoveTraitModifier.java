// Stand-in for TFC's AddRemoveTraitModifier: adds or removes one food trait (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.outputs;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.world.item.ItemStack;

public record AddRemoveTraitModifier(boolean add, FoodTrait trait) implements ItemStackModifier {
    @Override
    public ItemStack apply(ItemStack stack, ItemStack input) {
        if (add) return FoodCapability.applyTrait(stack, trait);
        IFood food = FoodCapability.get(stack);
        if (food != null) food.getTraits().remove(trait);
        return stack;
    }
}
