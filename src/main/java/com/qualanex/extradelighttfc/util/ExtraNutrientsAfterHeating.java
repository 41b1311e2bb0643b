/*
 * Works out the extra nutrients an ingredient gains from heating and writes them into TFC dynamic
 * food results. A cooked form is chosen from the registered rules, then the Firmalife oven
 * reference, then the TFC heating recipe. cookPortion walks a dynamic food's ingredient tree,
 * swaps each ingredient for its cooked form and sums the nutrient differences, which apply and
 * heatForCalculation add to food data. Two tag entries travel with the stacks: a scale that
 * weights a nested food's share, and an applied mark that stops a delta being counted twice. A
 * thread-local flag set during getCooked makes apply return its input untouched while reference
 * recipes are assembled.
 */
package com.qualanex.extradelighttfc.util;

import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;
import com.qualanex.extradelighttfc.data.EDTFCTags;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public final class ExtraNutrientsAfterHeating {
    private ExtraNutrientsAfterHeating() {}

    @FunctionalInterface
    public interface CookedRule {
        ItemStack cook(ItemStack ingredient, RegistryAccess access);
    }

    /**
     * Stored as a float in the stack's tag. scale() reads it and defaults to 1 when it is absent.
     */
    private static final String SCALE = "extradelighttfc:heating_ingredient_scale";
    /**
     * Boolean tag marking a stack whose nutrients already include the heating delta, so
     * cookPortion gives it a zero delta.
     */
    private static final String APPLIED = "extradelighttfc:heating_nutrients_applied";
    private static final TagKey<Item> GRAINS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "foods/grains"));
    private static final List<Rule> RULES = new ArrayList<>();
    /**
     * True only while getCooked runs on this thread, so recipe assembly started by getCooked adds
     * no nutrients.
     */
    private static final ThreadLocal<Boolean> REFERENCE_ASSEMBLY = ThreadLocal.withInitial(() -> false);

    public record HeatedFood(ItemStack stack, FoodData data) {}

    private record Rule(Predicate<ItemStack> matches, CookedRule cooked) {}

    /**
     * Holds the cooked replacement stack, its nutrient difference with one entry per nutrient
     * index, and whether anything was cooked.
     */
    private record Portion(ItemStack stack, float[] delta, boolean changed) {}

    /**
     * Rules are appended in order, and getRegisteredCooked scans from the end, so a later
     * registration overrides an earlier one for the same stack.
     */
    public static void register(Predicate<ItemStack> matches, CookedRule cooked) {
        RULES.add(new Rule(Objects.requireNonNull(matches), Objects.requireNonNull(cooked)));
    }

    /**
     * Maps each TFC flour and each grain to the bread of the same crop.
     */
    public static void registerDefaults() {
        registerBread(Food.BARLEY_FLOUR, Food.BARLEY_BREAD); registerBread(Food.MAIZE_FLOUR, Food.MAIZE_BREAD);
        registerBread(Food.OAT_FLOUR, Food.OAT_BREAD); registerBread(Food.RICE_FLOUR, Food.RICE_BREAD);
        registerBread(Food.RYE_FLOUR, Food.RYE_BREAD); registerBread(Food.WHEAT_FLOUR, Food.WHEAT_BREAD);
        registerBread(Food.BARLEY_GRAIN, Food.BARLEY_BREAD); registerBread(Food.MAIZE_GRAIN, Food.MAIZE_BREAD);
        registerBread(Food.OAT_GRAIN, Food.OAT_BREAD); registerBread(Food.RICE_GRAIN, Food.RICE_BREAD);
        registerBread(Food.RYE_GRAIN, Food.RYE_BREAD); registerBread(Food.WHEAT_GRAIN, Food.WHEAT_BREAD);
    }

    private static void registerBread(Food ingredient, Food bread) {
        register(stack -> stack.m_150930_(TFCItems.FOOD.get(ingredient).get()), (stack, access) -> new ItemStack(TFCItems.FOOD.get(bread).get()));
    }

    /**
     * Tries rules newest first, passing a one-item copy. A rule that returns an empty stack lets
     * older rules try, and if none succeeds the empty stack is returned.
     */
    public static ItemStack getRegisteredCooked(ItemStack ingredient, RegistryAccess access) {
        for (int i = RULES.size() - 1; i >= 0; --i) {
            Rule rule = RULES.get(i);
            if (rule.matches.test(ingredient)) {
                ItemStack cooked = rule.cooked.cook(ingredient.m_255036_(1), access);
                if (!cooked.m_41619_()) return cooked;
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * The first non-empty result wins: registered rules, then Firmalife's oven reference when that
     * mod is loaded, then TFC's heating recipe for one item. A missing recipe gives an empty
     * stack.
     */
    public static ItemStack getCooked(ItemStack ingredient, RegistryAccess access) {
        boolean previous = REFERENCE_ASSEMBLY.get();
        REFERENCE_ASSEMBLY.set(true);
        try {
            ItemStack custom = getRegisteredCooked(ingredient, access);
            if (!custom.m_41619_()) return custom;
            if (ModList.get().isLoaded("firmalife")) {
                ItemStack cooked = EDTFCFirmaLifeCompat.getOvenReferenceResult(ingredient, access);
                if (!cooked.m_41619_()) return cooked;
            }
            ItemStackInventory inventory = new ItemStackInventory(ingredient.m_255036_(1));
            HeatingRecipe recipe = HeatingRecipe.getRecipe(inventory);
            return recipe == null ? ItemStack.f_41583_ : recipe.assemble(inventory, access);
        } finally {
            // Restores the earlier value instead of clearing it, so a nested call leaves the outer
            // call still flagged. Only the outermost call removes the entry.
            if (previous) REFERENCE_ASSEMBLY.set(true); else REFERENCE_ASSEMBLY.remove();
        }
    }

    /**
     * Writing a new scale drops the applied mark, so the result counts as not yet heated.
     */
    public static void recordScale(ItemStack result, float scale) {
        result.m_41784_().m_128350_(SCALE, scale);
        result.m_41784_().m_128473_(APPLIED);
    }

    /**
     * Only dynamic inputs pass on their own stored scale; other inputs count as 1. Example: input
     * scale 0.5 with factor 0.25 stores 0.125. The applied mark is copied back after recordScale
     * removed it.
     */
    public static void transferScale(ItemStack input, ItemStack result, float factor) {
        recordScale(result, (FoodCapability.get(input) instanceof FoodHandler.Dynamic ? scale(input) : 1F) * factor);
        if (input.m_41782_() && input.m_41783_().m_128471_(APPLIED)) {
            result.m_41784_().m_128379_(APPLIED, true);
        }
    }

    private static float scale(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(SCALE) ? stack.m_41783_().m_128457_(SCALE) : 1.0F;
    }

    /**
     * Items that are neither tagged for extra nutrients nor in tfc foods/grains come back as a
     * copy with unchanged data. Otherwise the cooked portion is returned. Its delta is added to
     * the data, or to EMPTY when the data is null, only if something changed.
     */
    public static HeatedFood heatForCalculation(ItemStack ingredient, FoodData data, RegistryAccess access) {
        if (!ingredient.m_204117_(EDTFCTags.EXTRA_NUTRIENT_AFTER_HEATING) && !ingredient.m_204117_(GRAINS)) {
            return new HeatedFood(ingredient.m_41777_(), data);
        }
        Portion portion = cookPortion(ingredient, access);
        FoodData before = data == null ? FoodData.EMPTY : data;
        return new HeatedFood(portion.stack, portion.changed ? withDelta(before, portion.delta, 1F) : data);
    }

    /**
     * Spreads one input's delta over the result count, so each item of a 4-item result gets a
     * quarter.
     */
    public static ItemStack apply(ItemStack input, ItemStack result, RegistryAccess access) {
        return apply(input, result, access, 1F / Math.max(1, result.m_41613_()));
    }

    private static ItemStack apply(ItemStack input, ItemStack result, RegistryAccess access, float outputScale) {
        // Leaves the result unchanged during reference assembly, for an empty result, and for
        // inputs without the extra-nutrient tag.
        if (REFERENCE_ASSEMBLY.get() || result.m_41619_() || !input.m_204117_(EDTFCTags.EXTRA_NUTRIENT_AFTER_HEATING)) return result;
        if (!(FoodCapability.get(result) instanceof FoodHandler.Dynamic output)) return result;
        if (!(FoodCapability.get(input) instanceof FoodHandler.Dynamic source) || source.getIngredients().isEmpty()) return result;
        // Only one input item is cooked, so outputScale divides a single input's delta.
        Portion portion = cookPortion(input.m_255036_(1), access);
        if (portion.changed) {
            output.setFood(withDelta(output.getData(), portion.delta, outputScale));
            IFood cooked = FoodCapability.get(portion.stack);
            // A dynamic cooked stack hands over its own ingredient list. Otherwise the cooked
            // stack itself becomes the only ingredient.
            if (cooked instanceof FoodHandler.Dynamic dynamic) output.setIngredients(dynamic.getIngredients());
            else output.setIngredients(List.of(portion.stack));
        }
        // The result is marked if it gained a delta now or its input was already marked, so later
        // passes skip it.
        if (portion.changed || input.m_41782_() && input.m_41783_().m_128471_(APPLIED)) {
            result.m_41784_().m_128379_(APPLIED, true);
        }
        return result;
    }

    private static Portion cookPortion(ItemStack ingredient, RegistryAccess access) {
        IFood food = FoodCapability.get(ingredient);
        // Stacks already marked as heated contribute no further delta
        if (ingredient.m_41782_() && ingredient.m_41783_().m_128471_(APPLIED)) return new Portion(ingredient.m_41777_(), new float[5], false);
        if (food instanceof FoodHandler.Dynamic dynamic && !dynamic.getIngredients().isEmpty()) {
            float[] delta = new float[5]; List<ItemStack> children = new ArrayList<>(); boolean changed = false;
            for (ItemStack child : dynamic.getIngredients()) {
                Portion portion = cookPortion(child, access); children.add(portion.stack);
                // Each child's delta is weighted by this stack's scale. For example, a child delta
                // of 2 in a stack with scale 0.5 adds 1.
                for (int i = 0; i < delta.length; ++i) delta[i] += portion.delta[i] * scale(ingredient);
                changed |= portion.changed;
            }
            ItemStack copy = ingredient.m_41777_();
            // Only the copy is changed, and the original ingredient stays as it was.
            if (changed && FoodCapability.get(copy) instanceof FoodHandler.Dynamic copiedFood) {
                copiedFood.setFood(withDelta(copiedFood.getData(), delta, 1F));
                copiedFood.setIngredients(children);
                copy.m_41784_().m_128379_(APPLIED, true);
            }
            // Multiplies by stack size so the delta covers the whole stack: 3 items with a
            // per-item delta of 1 give 3.
            for (int i = 0; i < delta.length; ++i) delta[i] *= ingredient.m_41613_();
            return new Portion(copy, delta, changed);
        }
        ItemStack cooked = getCooked(ingredient, access);
        IFood cookedFood = FoodCapability.get(cooked);
        if (cookedFood != null) {
            float[] raw = food == null ? new float[5] : food.getData().nutrients();
            float[] delta = cookedFood.getData().nutrients();
            for (int i = 0; i < delta.length; ++i) {
                // The delta is cooked nutrients times cooked count, minus one raw item's
                // nutrients, times the ingredient count. Example: raw 1, cooked 1.5 with count 1,
                // stack of 2 gives (1.5 - 1) × 2 = 1.
                delta[i] = (delta[i] * cooked.m_41613_() - raw[i]) * ingredient.m_41613_();
            }
            cooked.m_41784_().m_128379_(APPLIED, true);
            // The cooked stack is marked as applied and resized to the ingredient's count.
            return new Portion(cooked.m_255036_(ingredient.m_41613_()), delta, true);
        }
        return new Portion(ingredient.m_41777_(), new float[5], false);
    }

    /**
     * Adds delta times scale to each nutrient and keeps hunger, water, saturation and the decay
     * modifier.
     */
    private static FoodData withDelta(FoodData before, float[] delta, float scale) {
        float[] nutrients = before.nutrients();
        for (int i = 0; i < nutrients.length; ++i) nutrients[i] += delta[i] * scale;
        return FoodData.create(before.hunger(), before.water(), before.saturation(), nutrients, before.decayModifier());
    }
}
