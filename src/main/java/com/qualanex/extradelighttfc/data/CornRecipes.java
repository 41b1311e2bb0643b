/*
 * Emits four corn recipes as data. A cutting board recipe and a shapeless crafting recipe both
 * split not-rotten maize with a knife into maize grain plus an ExtraDelight corn cob. A cooking
 * pot recipe turns grain into cooked corn, and a heating recipe turns grain into popcorn. Builder
 * recipes go straight to the consumer, while the crafting and heating recipes are written as raw
 * JSON and wrapped in the private Result record.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.survivorsdelight.data.recipe.builder.SDCuttingRecipeBuilder;
import com.qualanex.survivorsdelight.data.recipe.builder.SDFDCookingPotRecipeBuilder;
import com.qualanex.survivorsdelight.data.recipe.builder.SDJsonAdapters;

import java.util.function.Consumer;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.dries007.tfc.common.recipes.outputs.CopyFoodModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

/** TFC cob cutting plus corn cooking and heating recipes. */
public final class CornRecipes {
    /**
     * Uses TFC's own namespace and path rather than the mod's, so the crafting recipe built below
     * is emitted under that TFC id.
     */
    public static final ResourceLocation MAIZE_CUTTING = ResourceLocation.fromNamespaceAndPath("tfc", "crafting/maize_cutting");

    private CornRecipes() {
    }

    public static void build(Consumer<FinishedRecipe> consumer) {
        var maize = Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE).get());
            var grain = Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE_GRAIN).get());
            var knife = Ingredient.m_204132_(TFCTags.Items.KNIVES);
            // CopyFoodModifier carries the maize's food data onto the grain, so cutting keeps the
            // input's food state; both cutting recipes write this same provider.
            var grainResult = ItemStackProvider.of(new ItemStack(TFCItems.FOOD.get(Food.MAIZE_GRAIN).get()), CopyFoodModifier.INSTANCE);
            SDCuttingRecipeBuilder.cutting()
                .notRotten(maize).tool(knife)
                .result(SDJsonAdapters.writeISP(grainResult))
                .result(ExtraDelightItems.CORN_COB.get(), 1)
                .build(consumer, ExtraDelightTFC.modLoc("cutting/maize"));

            // Built in three nested layers. The outer extra-products recipe adds the corn cob, and
            // the middle one damages inputs such as the knife. The innermost advanced shapeless
            // recipe needs not-rotten maize plus a knife and names maize as the primary ingredient
            // that the result's modifier reads from.
            var cutting = new JsonObject();
            var extraProducts = new JsonArray();
            extraProducts.add(SDJsonAdapters.stackToJson(new ItemStack(ExtraDelightItems.CORN_COB.get())));
            cutting.add("extra_products", extraProducts);
            var damage = new JsonObject();
            damage.addProperty("type", TFCRecipeSerializers.DAMAGE_INPUTS_SHAPELESS_CRAFTING.getId().toString());
            var crafting = new JsonObject();
            crafting.addProperty("type", TFCRecipeSerializers.ADVANCED_SHAPELESS_CRAFTING.getId().toString());
            var ingredients = new JsonArray();
            ingredients.add(NotRottenIngredient.of(maize).toJson());
            ingredients.add(knife.m_43942_());
            crafting.add("ingredients", ingredients);
            crafting.add("primary_ingredient", maize.m_43942_());
            crafting.add("result", SDJsonAdapters.writeISP(grainResult));
            damage.add("recipe", crafting);
            cutting.add("recipe", damage);
            consumer.accept(new Result(MAIZE_CUTTING, TFCRecipeSerializers.EXTRA_PRODUCTS_SHAPELESS_CRAFTING.get(), cutting));

            // The grain must not be rotten, and the pot also needs 100 of Fluids.f_76193_.
            SDFDCookingPotRecipeBuilder.cookingPotRecipe(ExtraDelightItems.COOKED_CORN.get(), 1, 100, 0.35f, Items.f_42399_)
                .addIngredientNotRotten(grain)
                .fluid(Fluids.f_76193_, 100)
                .build(consumer, ExtraDelightTFC.modLoc("cooking/cooked_corn"));

            // Not-rotten grain becomes popcorn once heated to 200, keeping the grain's food data
            // through CopyFoodModifier.
            var popcorn = new JsonObject();
            popcorn.add("ingredient", NotRottenIngredient.of(grain).toJson());
            popcorn.add("result_item", SDJsonAdapters.writeISP(ItemStackProvider.of(new ItemStack(ExtraDelightItems.POPCORN.get()), CopyFoodModifier.INSTANCE)));
            popcorn.addProperty("temperature", 200);
            consumer.accept(new Result(ExtraDelightTFC.modLoc("heating/popcorn"), TFCRecipeSerializers.HEATING.get(), popcorn));
    }

    /**
     * Wraps prebuilt JSON as a FinishedRecipe. m_7917_ copies every top-level entry of data into
     * the object it receives, the id and serializer come straight from the record components, and
     * the last two overrides return null.
     */
    private record Result(ResourceLocation id, RecipeSerializer<?> type, JsonObject data) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            data.entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return type;
        }

        @Override
        @Nullable
        public JsonObject m_5860_() {
            return null;
        }

        @Override
        @Nullable
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
