/*
 * Computes the food data of a dynamic food output from the ingredients a workstation holds.
 * calculate applies the container, then gets item and fluid inputs through the adapter. Each input
 * becomes a ProcessedFood: it is transformed, run through the individual modifiers and optionally
 * heated. The processed foods are summed with a balance multiplier, drinkable fluids are added,
 * and the total is split across the output count before the total modifiers run. The final data is
 * written to the output's dynamic food handler, together with ingredient copies, an extra-nutrient
 * scale and a rounded creation date.
 */
package com.qualanex.extradelighttfc.adapter.dynamic;

import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;
import com.qualanex.extradelighttfc.util.FoodDataBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.util.Drinkable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static methods, and its private constructor prevents instances.
 */
public final class DynamicFoodCalculator {
    private DynamicFoodCalculator() {}

    public static <S, F, R extends Recipe<?>, C extends DynamicFoodContext<R>>
    ItemStack calculate(
            ItemStack out,
            S in, R recipe, F fluid,
            Level level,
            DynamicFoodAdapter<S, F, R, C> adapter,
            FoodModifierRegistry<C> registry
    ) {
        // The container step always runs. If the output is empty afterwards, it is returned
        // without food data.
        adapter.applyContainer(out, in, recipe);
        if (out.m_41619_()) return out;

        IFood fc = FoodCapability.get(out);
        // Only a dynamic food handler can take computed food. Any other output, including one with
        // no food capability, leaves here with just the container applied.
        if (!(fc instanceof FoodHandler.Dynamic dynamic)) {
            return out;
        }

        List<ItemStack> rawInputs = adapter.getInputs(in, recipe);
        // Each input becomes a single-item copy, and the list is sorted by registry id, so the
        // same ingredients placed in different slots give the same order.
        List<ItemStack> inputs = normalizeInputs(rawInputs);
        List<FluidStack> inputFluids = adapter.getInputFluids(fluid, recipe);

        List<ProcessedFood> processed = collectProcessedFoods(
                inputs, inputFluids, in, fluid, recipe, level, adapter, registry);

        FoodDataBuilder builder = aggregateFoods(
                processed, inputFluids, in, recipe, adapter);

        // A count of zero or less is treated as 1, so the division is always defined. For example,
        // 4 output items each get a quarter of the summed food.
        int outCount = Math.max(1, out.m_41613_());
        float shapeScale = 1F / outCount;
        builder.mul(shapeScale);

        // The total context gets a copy of the output, not the output itself.
        C totalContext = adapter.createTotalContext(
                inputs, inputFluids, out.m_41777_(), in, fluid, recipe);
        builder = applyModifiers(builder, totalContext,
                registry.totalModifiers(),
                "Total food modifier returned null");
        FoodData data = builder.build();

        dynamic.setFood(data);
        dynamic.setIngredients(processed.stream()
                .map(ProcessedFood::stack)
                .map(ItemStack::m_41777_)
                .toList());

        // This repeats the count made in aggregateFoods, so the extra-nutrient scale uses the same
        // balance as the food data. For example, with 4 contributing ingredients, the default
        // multiplier and 2 outputs, the scale is 0.8 / 2 = 0.4.
        int contributingCount = (int) processed.stream()
                .filter(p -> p.data() != null)
                .count();
        float balance = adapter.getBalanceMultiplier(
                contributingCount, in, recipe);
        float extraScale = balance / outCount;
        ExtraNutrientsAfterHeating.recordScale(out, extraScale);

        dynamic.setCreationDate(
                FoodCapability.getRoundedCreationDate());
        return out;
    }

    /**
     * Returns an empty list for null or empty input and drops null or empty stacks. A stack of 5
     * counts as one ingredient. Sorting throws if an item has no registry id.
     */
    private static List<ItemStack> normalizeInputs(List<ItemStack> in) {
        if (in == null || in.isEmpty()) return List.of();
        return in.stream()
                .filter(Objects::nonNull)
                .filter(stack -> !stack.m_41619_())
                .map(stack -> stack.m_255036_(1))
                .sorted(Comparator.comparing(DynamicFoodCalculator::getItemId))
                .toList();
    }

    /**
     * A null data marks an ingredient that contributes no food. It is still kept as an ingredient.
     */
    private record ProcessedFood(ItemStack stack, FoodData data) {}

    private static <S, F, R extends Recipe<?>, C extends DynamicFoodContext<R>>
    List<ProcessedFood> collectProcessedFoods(
            List<ItemStack> inputs,
            List<FluidStack> inputFluids,
            S in, F fluid, R recipe,
            Level level,
            DynamicFoodAdapter<S, F, R, C> adapter,
            FoodModifierRegistry<C> registry
    ) {
        // Produces one entry per normalized input, in sorted order. The order is transform, then
        // individual modifiers, then heating, so modifiers see the unheated ingredient.
        List<ProcessedFood> out = new ArrayList<>();
        for (ItemStack input : inputs) {
            // The adapter gets a copy, so the stacks in the shared inputs list stay untouched.
            ItemStack transformed = adapter.transformIngredient(
                    input.m_41777_(), in, recipe, level);
            // A null or empty result falls back to the untransformed input.
            ItemStack ingredient = transformed == null ||
                    transformed.m_41619_() ?
                    input.m_41777_() :
                    transformed.m_255036_(1);
            C individual = adapter.createIndividualContext(
                    inputs, inputFluids, ingredient.m_41777_(),
                    in, fluid, recipe);
            FoodData data = calculateIndividualFood(
                    ingredient, individual, registry.individualModifiers());
            // Heating reads the level's registry access, so the level must be non-null for
            // adapters that heat.
            if (adapter.heatsIngredients()) {
                var heated = ExtraNutrientsAfterHeating.heatForCalculation(
                        ingredient, data, level.m_9598_());
                ingredient = heated.stack();
                data = heated.data();
            }
            out.add(new ProcessedFood(ingredient.m_41777_(), data));
        }
        return out;
    }

    /**
     * Returns null when the fluid has no drinkable or the drinkable has no food stats. Otherwise
     * the stats are scaled by amount / 25, so an amount of 100 gives four times the stats.
     */
    private static FoodDataBuilder translateDrinkable(FluidStack fluid) {
        Drinkable drinkable = Drinkable.get(fluid.getFluid());
        if (drinkable == null) return null;
        var wrapper = drinkable.getFoodStats();
        if (wrapper == null) return null;
        return FoodDataBuilder.from(wrapper).mul(fluid.getAmount() / 25F);
    }

    /**
     * Fluids that translate to null are skipped. An empty fluid list yields a fresh, empty
     * builder.
     */
    private static FoodDataBuilder aggregateDrinkables(
            List<FluidStack> fluids) {
        var foods = fluids.stream()
                .map(DynamicFoodCalculator::translateDrinkable)
                .filter(Objects::nonNull);
        FoodDataBuilder builder = new FoodDataBuilder();
        foods.forEach(builder::addBuilder);
        return builder;
    }

    private static <S, F, R extends Recipe<?>, C extends DynamicFoodContext<R>>
    FoodDataBuilder aggregateFoods(
            List<ProcessedFood> foods,
            List<FluidStack> inputFluids,
            S in, R recipe,
            DynamicFoodAdapter<S, F, R, C> adapter
    ) {
        // The builder starts with the adapter's decay modifier. Ingredient food is scaled by the
        // balance multiplier, while fluid food is added without it.
        FoodDataBuilder builder = FoodDataBuilder.create()
                .decayModifier(adapter.getDecayModifier(in, recipe));

        int contributingCount = (int) foods.stream()
                .filter(food -> food.data() != null)
                .count();
        float balance = adapter.getBalanceMultiplier(
                contributingCount, in, recipe);

        for (ProcessedFood food : foods) {
            if (food.data() == null) continue;
            builder.addBuilder(
                    FoodDataBuilder.from(food.data()).mul(balance));
        }
        builder.addBuilder(aggregateDrinkables(inputFluids));
        return builder;
    }

    private static <R, C extends DynamicFoodContext<R>>
    FoodData calculateIndividualFood(
            ItemStack ingredient,
            C context,
            List<FoodModifierRegistry.FoodModifier<C>> modifiers
    ) {
        // An item without a food capability starts from an empty builder, which lets modifiers
        // give it food. If the builder is still empty after the modifiers, the result is null, and
        // the ingredient counts as non-contributing.
        IFood fc = FoodCapability.get(ingredient);
        FoodDataBuilder builder = fc == null ?
                FoodDataBuilder.create() : FoodDataBuilder.from(fc.getData());
        builder = applyModifiers(builder, context, modifiers,
                "Individual food modifier returned null");
        return builder.isEmpty() ? null : builder.build();
    }

    private static <R, C extends DynamicFoodContext<R>>
    FoodDataBuilder applyModifiers(
            FoodDataBuilder builder,
            C context,
            List<FoodModifierRegistry.FoodModifier<C>> modifiers,
            String nullMessage
    ) {
        // Modifiers run in list order, and each one receives the builder returned by the one
        // before. A null return throws NullPointerException with the given message.
        for (var modifier : modifiers)
            builder = Objects.requireNonNull(
                    modifier.modify(builder, context), nullMessage);
        return builder;
    }

    private static ResourceLocation getItemId(ItemStack stack) {
        // Throws NullPointerException, naming the item, when the item is not registered.
        return Objects.requireNonNull(
                ForgeRegistries.ITEMS.getKey(stack.m_41720_()),
                () -> "Unregistered item: " + stack.m_41720_());
    }
}
