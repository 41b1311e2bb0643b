/*
 * Drying rack recipe whose output comes from a TFC ItemStackProvider, so output modifiers run
 * against each input. The constructor records whether the provider holds DriedModifier. That flag
 * makes matches demand an undried food, makes assemble try the FirmaLife compat output first, and
 * makes m_8043_ build a dried preview of the first ingredient stack. The nested Serializer writes
 * network fields in the same order it reads them.
 */
package com.qualanex.extradelighttfc.common.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackRecipe;
import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;
import com.qualanex.extradelighttfc.registry.EDTFCRecipeSerializers;

import java.util.Arrays;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

public class TFCDryingRecipe extends DryingRackRecipe {
    /**
     * Kept alongside the parent's plain stack because only the provider can apply modifiers to a
     * given input in assemble.
     */
    private final ItemStackProvider output;
    /**
     * True when any modifier is the DriedModifier enum constant, so an identity comparison is
     * enough.
     */
    private final boolean driesFood;

    public TFCDryingRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStackProvider output, float experience, int time) {
        super(id, group, ingredient, output.stack().get().m_41777_(), experience, time);
        // The check runs after super, so time 0 or below still throws but only once the parent is
        // built.
        if (time < 1) {
            throw new IllegalArgumentException("Drying time must be positive");
        }
        this.output = output;
        this.driesFood = Arrays.stream(output.modifiers()).anyMatch(modifier -> modifier == DriedModifier.INSTANCE);
    }

    @Override
    public boolean matches(SimpleContainer inventory, Level level) {
        if (!super.matches(inventory, level)) {
            return false;
        }
        // Slot 0 holds the item being dried.
        ItemStack input = inventory.m_8020_(0);
        IFood food = FoodCapability.get(input);
        // Rotten food is rejected even by recipes that do not dry food.
        if (food != null && food.isRotten()) {
            return false;
        }
        // Non-drying recipes accept whatever the parent matched. Drying recipes also need a food
        // capability and no dried trait, so a non-food item or an already dried stack returns
        // false.
        return !driesFood || (food != null && !EDTFCFoodTraits.isDried(input));
    }

    @Override
    public ItemStack assemble(SimpleContainer inventory, RegistryAccess registryAccess) {
        ItemStack input = inventory.m_8020_(0);
        // FirmaLife is consulted only when that mod is loaded and only for drying recipes. If
        // m_41619_ is true for its stack, the provider output is used instead.
        if (driesFood && ModList.get().isLoaded("firmalife")) {
            ItemStack firmaLife = EDTFCFirmaLifeCompat.driedFoodOutput(input, registryAccess);
            if (!firmaLife.m_41619_()) {
                return firmaLife;
            }
        }
        // The provider builds the result from this input, so modifiers such as DriedModifier act
        // on the actual input stack.
        return output.getSingleStack(input);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Non-drying recipes show the parent's fixed stack.
        if (!driesFood) {
            return super.m_8043_(registryAccess);
        }
        ItemStack[] inputs = ingredient.m_43908_();
        // An ingredient with no stacks yields ItemStack.f_41583_ rather than indexing an empty
        // array.
        if (inputs.length == 0) {
            return ItemStack.f_41583_;
        }
        ItemStack preview = inputs[0].m_255036_(1);
        IFood food = FoodCapability.get(preview);
        // Non-food previews are returned without traits. Food is marked non-decaying, and the
        // dried trait is added only when absent, so a stack never gets it twice.
        if (food != null) {
            food.setNonDecaying();
            if (!EDTFCFoodTraits.isDried(preview)) {
                food.getTraits().add(EDTFCFoodTraits.dried(preview.m_41720_()));
            }
        }
        return preview;
    }

    @Override public RecipeSerializer<?> m_7707_() { return EDTFCRecipeSerializers.DRYING.get(); }
    /**
     * Both overrides cast the container to SimpleContainer, so any other container type throws
     * ClassCastException.
     */
    @Override public ItemStack m_5874_(Container inventory, RegistryAccess registryAccess) { return assemble((SimpleContainer) inventory, registryAccess); }
    @Override public boolean m_5818_(Container inventory, Level level) { return matches((SimpleContainer) inventory, level); }

    public static class Serializer implements RecipeSerializer<TFCDryingRecipe> {
        @Override
        public TFCDryingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // cookingtime defaults to 1000 when absent. A value of 0 or below becomes a JSON error
            // here, before the constructor's own check can throw.
            int time = GsonHelper.m_13824_(json, "cookingtime", 1000);
            if (time < 1) throw new JsonSyntaxException("Drying time must be positive");
            return new TFCDryingRecipe(
                id,
                GsonHelper.m_13851_(json, "group", ""),
                Ingredient.m_43917_(json.get("ingredient")),
                ItemStackProvider.fromJson(GsonHelper.m_13930_(json, "result")),
                GsonHelper.m_13820_(json, "experience", 0f),
                time
            );
        }

        @Override
        public TFCDryingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads group, ingredient, provider, experience, then time. Java evaluates the
            // arguments left to right, so this order must mirror m_6178_.
            return new TFCDryingRecipe(
                id,
                buffer.m_130277_(),
                Ingredient.m_43940_(buffer),
                ItemStackProvider.fromNetwork(buffer),
                buffer.readFloat(),
                buffer.m_130242_()
            );
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, TFCDryingRecipe recipe) {
            // Write order must stay in step with the read order in m_8005_.
            buffer.m_130070_(recipe.m_6076_());
            recipe.getInput().m_43923_(buffer);
            recipe.output.toNetwork(buffer);
            buffer.writeFloat(recipe.experience);
            buffer.m_130130_(recipe.getCookingTime());
        }
    }
}
