/*
 * Mortar recipe whose item result comes from a TFC ItemStackProvider and which may also produce a
 * fluid. createOutput puts a one-slot handler holding the input into RecipeHelpers as the crafting
 * input while the provider runs, then clears it. The nested Serializer checks the JSON: grinds
 * must be positive, any fluid must be registered, not Fluids.f_76191_ and have a positive amount,
 * optional NBT must parse, and some item, modifier or fluid output must exist. Network fields are
 * written in the order they are read.
 */
package com.qualanex.extradelighttfc.common.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.qualanex.extradelight.common.complex.workstations.mortar.recipes.MortarRecipe;
import com.qualanex.extradelighttfc.registry.EDTFCRecipeSerializers;

import net.dries007.tfc.common.recipes.RecipeHelpers;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class TFCMortarRecipe extends MortarRecipe {
    /**
     * Kept beside the parent's plain stack so createOutput can run modifiers per input.
     */
    private final ItemStackProvider output;

    public TFCMortarRecipe(ResourceLocation id, String group, Ingredient input, ItemStackProvider output, FluidStack fluid, int grinds) {
        super(id, group, input, output.stack().get().m_41777_(), fluid.copy(), grinds);
        // Grinds below 1 throw, though only after super has already run.
        if (grinds < 1) throw new IllegalArgumentException("Mortar grinds must be positive");
        this.output = output;
    }

    /**
     * Returns the same provider instance the recipe itself uses.
     */
    public ItemStackProvider getOutputProvider() { return output; }

    public ItemStack createOutput(ItemStack input) {
        ItemStackHandler craftingInventory = new ItemStackHandler(1);
        craftingInventory.setStackInSlot(0, input.m_255036_(1));
        // Registers the handler with arguments 0 and 1 as RecipeHelpers' crafting input, so
        // modifiers that read it see this input.
        RecipeHelpers.setCraftingInput(craftingInventory, 0, 1);
        try {
            return output.getSingleStack(input);
        } finally {
            // The finally block clears the crafting input even when getSingleStack throws, so a
            // later lookup does not see this input.
            RecipeHelpers.clearCraftingInput();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public ItemStack m_5874_(Container inventory, RegistryAccess registryAccess) {
        // Only container slot 0 is read.
        return createOutput(inventory.m_8020_(0));
    }

    @Override
    public RecipeSerializer<?> m_7707_() { return EDTFCRecipeSerializers.MORTAR.get(); }

    public static class Serializer implements RecipeSerializer<TFCMortarRecipe> {
        @Override
        public TFCMortarRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            // A missing result gives an empty provider, which allows fluid-only recipes as long as
            // a fluid is given.
            ItemStackProvider result = json.has("result") ? ItemStackProvider.fromJson(GsonHelper.m_13930_(json, "result")) : ItemStackProvider.empty();
            FluidStack fluid = FluidStack.EMPTY;
            if (json.has("fluid_output")) {
                JsonObject fluidOutput = GsonHelper.m_13930_(json, "fluid_output");
                ResourceLocation fluidId = ResourceLocation.m_135820_(GsonHelper.m_13906_(fluidOutput, "fluid"));
                // A null id leaves fluidType null, which the next check rejects.
                Fluid fluidType = fluidId == null ? null : ForgeRegistries.FLUIDS.getValue(fluidId);
                int amount = GsonHelper.m_13927_(fluidOutput, "amount");
                // An unknown fluid, Fluids.f_76191_ or an amount below 1 is rejected, and the
                // message includes the offending JSON.
                if (fluidType == null || fluidType == Fluids.f_76191_ || amount < 1) {
                    throw new JsonSyntaxException("Invalid mortar fluid output: " + fluidOutput);
                }
                fluid = new FluidStack(fluidType, amount);
                // The optional nbt string is parsed by TagParser, and a parse failure is rethrown
                // as JsonSyntaxException with the cause kept.
                if (fluidOutput.has("nbt")) {
                    try {
                        fluid.setTag(TagParser.m_129359_(GsonHelper.m_13906_(fluidOutput, "nbt")));
                    } catch (CommandSyntaxException exception) {
                        throw new JsonSyntaxException("Invalid mortar fluid NBT", exception);
                    }
                }
            }
            // grinds defaults to 4 when absent.
            int grinds = GsonHelper.m_13824_(json, "grinds", 4);
            if (grinds < 1) throw new JsonSyntaxException("Mortar grinds must be positive");
            // Rejects a recipe whose base stack gives true for m_41619_, that has no modifiers and
            // whose fluid is empty, since it would output nothing.
            if (result.stack().get().m_41619_() && result.modifiers().length == 0 && fluid.isEmpty()) {
                throw new JsonSyntaxException("Mortar recipe must have an item or fluid output");
            }
            return new TFCMortarRecipe(id, GsonHelper.m_13851_(json, "group", ""), ingredient, result, fluid, grinds);
        }

        @Override
        public TFCMortarRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads group, ingredient, provider, fluid, then grinds, mirroring m_6178_.
            String group = buffer.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStackProvider result = ItemStackProvider.fromNetwork(buffer);
            FluidStack fluid = FluidStack.readFromPacket(buffer);
            // Network data gets none of the JSON checks here, only the constructor's grinds check.
            return new TFCMortarRecipe(id, group, ingredient, result, fluid, buffer.m_130242_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, TFCMortarRecipe recipe) {
            buffer.m_130070_(recipe.m_6076_());
            // Only the first entry of m_7527_() is written, so the reader expects exactly one
            // ingredient.
            recipe.m_7527_().get(0).m_43923_(buffer);
            recipe.output.toNetwork(buffer);
            recipe.getFluid().writeToPacket(buffer);
            buffer.m_130130_(recipe.getGrinds());
        }
    }
}
