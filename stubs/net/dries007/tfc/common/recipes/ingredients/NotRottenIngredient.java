// Stand-in for TFC's NotRottenIngredient: accepts what its delegate accepts unless rotten (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.ingredients;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

public class NotRottenIngredient extends DelegateIngredient {
    public static NotRottenIngredient of(Ingredient ingredient) { return new NotRottenIngredient(ingredient); }

    protected NotRottenIngredient(@Nullable Ingredient delegate) { super(delegate); }

    @Override
    protected String type() { return "tfc:not_rotten"; }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        return super.test(stack) && !FoodCapability.isRotten(stack);
    }
}
