/*
 * Replaces the mixing bowl recipe's match check; the original body never runs. The check fails at
 * once in any of these cases: the utensil's m_43908_ array is empty, a rotten stack sits in the
 * nine grid slots, the non-empty stacks do not pair one-to-one with the item ingredients, or the
 * container slot lacks the container item in enough count. Fluid ingredients are then checked in
 * order. Each draws its amount from the first tank entry that accepts it.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipeWrapper;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MixingBowlRecipe.class, remap = false)
public class MixingBowlRecipeMixin {

    @Inject(
            method = "matches(Lcom/qualanex/extradelight/common/complex/workstations/mixingbowl/recipes/MixingBowlRecipeWrapper;Lnet/minecraft/world/level/Level;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void edtfc$matchWithoutExpandingEmptyTags(MixingBowlRecipeWrapper inv, Level level, CallbackInfoReturnable<Boolean> cir) {
        MixingBowlRecipe self = (MixingBowlRecipe)(Object)this;
        // The utensil check comes before any slot is read.
        if (self.getUtensil().m_43908_().length == 0) {
            cir.setReturnValue(false);
            return;
        }

        List<ItemStack> itemStacks = new ArrayList<>();
        // Slots 0 to 8 form the item grid. Stacks for which m_41619_ is true are left out of the
        // list, but any rotten stack rejects the recipe.
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inv.m_8020_(i);
            if (FoodCapability.isRotten(stack)) {
                cir.setReturnValue(false);
                return;
            }
            if (!stack.m_41619_()) {
                itemStacks.add(stack);
            }
        }

        List<Ingredient> ingredients = self.m_7527_();
        boolean isItemMatched;
        // A list holding only Ingredient.EMPTY counts as no ingredients, and then the grid must
        // be empty.
        boolean isLegacyEmpty = ingredients.size() == 1 && ingredients.get(0) == Ingredient.f_43901_;
        if (ingredients.isEmpty() || isLegacyEmpty) {
            isItemMatched = itemStacks.isEmpty();
        } else {
            // The counts must be equal so that each stack is used by exactly one ingredient. For
            // example, three stacks against two ingredients fail even when two of the stacks
            // match. findMatches returns null when no one-to-one assignment exists.
            isItemMatched = itemStacks.size() == ingredients.size() && RecipeMatcher.findMatches(itemStacks, ingredients) != null;
        }
        // The container slot must hold the container item with at least the container's count.
        isItemMatched = isItemMatched
                && ItemStack.m_41656_(self.getContainer(), inv.m_8020_(MixingBowlBlockEntity.CONTAINER_SLOT))
                && inv.m_8020_(MixingBowlBlockEntity.CONTAINER_SLOT).m_41613_() >= self.getContainer().m_41613_();
        if (!isItemMatched) {
            cir.setReturnValue(false);
            return;
        }

        List<FluidStack> fluidStacks = inv.getTank().getAsList();

        // Tracks the amount left in each tank entry, so fluid ingredients that hit the same fluid
        // share it. With 1000 in one entry and two ingredients of 600, the first sees 1000 and
        // leaves 400, and the second is tested against 400.
        int[] remainingFluids = fluidStacks.stream().mapToInt(FluidStack::getAmount).toArray();
        for (SizedFluidIngredient ingredient : self.getFluids()) {
            boolean matched = false;
            // The first accepting entry is used and no later entry is tried for this ingredient.
            for (int j = 0; j < fluidStacks.size(); j++) {
                // Testing a copy keeps the tank's own stacks unchanged.
                FluidStack fluidStack = fluidStacks.get(j).copy();
                fluidStack.setAmount(remainingFluids[j]);
                if (ingredient.test(fluidStack)) {
                    remainingFluids[j] -= ingredient.getAmount();
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                cir.setReturnValue(false);
                return;
            }
        }
        // Also reached when the recipe has no fluid ingredients.
        cir.setReturnValue(true);
    }
}
