/*
 * Computes a mixing bowl recipe's output food and ties its decay to its ingredients. calcDynamic
 * passes the inventory, fluids and recipe to the shared DynamicFoodCalculator, along with this
 * class's workstation adapter and its modifier registry. It then hands the result and the recipe
 * inputs to inheritAge. The registry is static, so modifiers added through registerIndividual or
 * registerTotal, as the mod's common setup does, apply to every later calculation. inheritAge is
 * public and is also used by the oven adapter for cookie baking.
 */
package com.qualanex.extradelighttfc.adapter;

import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodCalculator;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodContext;
import com.qualanex.extradelighttfc.adapter.dynamic.FoodModifierRegistry;
import com.qualanex.extradelighttfc.adapter.dynamic.workstation.MixingDynamicFoodAdapter;

import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemStackHandler;

public final class EDMixingBowlAdapter {

    private static final MixingDynamicFoodAdapter ADAPTER = new MixingDynamicFoodAdapter();
    /**
     * Shared by every calculation and filled only through registerIndividual and registerTotal.
     */
    private static final FoodModifierRegistry<DynamicFoodContext<MixingBowlRecipe>> MODIFIERS = new FoodModifierRegistry<>();

    private EDMixingBowlAdapter() {}

    public static void registerIndividual(FoodModifierRegistry.FoodModifier<DynamicFoodContext<MixingBowlRecipe>> modifier) {
        MODIFIERS.registerIndividual(modifier);
    }

    public static void registerTotal(FoodModifierRegistry.FoodModifier<DynamicFoodContext<MixingBowlRecipe>> modifier) {
        MODIFIERS.registerTotal(modifier);
    }

    public static ItemStack calcDynamic(ItemStackHandler inventory,
                                        IFluidHandler fluidHandler,
                                        ItemStack result,
                                        MixingBowlRecipe recipe,
                                        Level level) {
        ItemStack output = DynamicFoodCalculator.calculate(result, inventory,
                recipe, fluidHandler, level, ADAPTER, MODIFIERS);
        return inheritAge(output, ADAPTER.getInputs(inventory, recipe));
    }

    // Ages the result as much as its most decayed source; a rotten source makes it rotten
    public static ItemStack inheritAge(ItemStack result, List<ItemStack> sources) {
        IFood output = FoodCapability.get(result);
        // Results with no food capability come back unchanged and are not aged.
        if (output == null) return result;

        long now = Calendars.get().getTicks();
        // Largest share of shelf life used by any source. Because it starts at 0, sources without
        // usable dates add nothing.
        double fraction = 0.0;

        for (ItemStack source : sources) {
            IFood food = FoodCapability.get(source);
            if (food == null) continue;
            if (food.isRotten()) {
                return FoodCapability.setRotten(result);
            }

            long life = food.getRottenDate() - food.getCreationDate();
            // A negative creation date, a lifespan that is not positive, or a rotten date of
            // Long.MAX_VALUE gives no fraction, so that source is skipped.
            if (food.getCreationDate() < 0
                    || life <= 0
                    || food.getRottenDate() == Long.MAX_VALUE) {
                continue;
            }

            // Example: a source created at tick 1000 that rots at 5000 has a life of 4000; at now
            // = 3000 its fraction is 2000/4000 = 0.5. The inner max clamps a creation date in the
            // future to 0.
            fraction = Math.max(fraction, Math.max(0.0, (double) (now - food.getCreationDate()) / life));
        }

        // Fresh decay dates must be set first so that the result's own lifespan is known before it
        // is backdated.
        FoodCapability.updateFoodDecayOnCreate(result);
        long life = output.getRottenDate() - output.getCreationDate();
        if (life > 0 && output.getRottenDate() != Long.MAX_VALUE) {
            // Backdates creation so the result has used the same share of its own life: with
            // fraction 0.5 and life 8000, creation becomes now - 4000. ceil rounds the age up,
            // never down.
            output.setCreationDate(now - (long) Math.ceil(fraction * life));
        }

        return result;
    }
}
