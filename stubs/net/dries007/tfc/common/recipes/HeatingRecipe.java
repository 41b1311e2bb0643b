// Stand-in for TFC's HeatingRecipe: an item heated to a temperature becomes the result (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes;

import java.util.List;

import com.google.gson.JsonObject;

import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.capabilities.heat.IHeat;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/*
 * JSON: {"ingredient": ..., "result_item": provider (optional), "temperature": t}. Results take the
 * input's temperature. The static getRecipe looks in the cache that TerraFirmaCraft.reloadCaches fills.
 */
public class HeatingRecipe implements Recipe<ItemStackInventory> {
    private static List<HeatingRecipe> cache = List.of();

    public static void reloadCache(RecipeManager manager) {
        cache = manager.m_44013_(TFCRecipeTypes.HEATING.get());
    }

    @Nullable
    public static HeatingRecipe getRecipe(ItemStackInventory inventory) {
        for (HeatingRecipe recipe : cache) if (recipe.ingredient.test(inventory.getStack())) return recipe;
        return null;
    }

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStackProvider outputItem;
    private final float temperature;

    public HeatingRecipe(ResourceLocation id, Ingredient ingredient, ItemStackProvider outputItem, float temperature) {
        this.id = id;
        this.ingredient = ingredient;
        this.outputItem = outputItem;
        this.temperature = temperature;
    }

    public float getTemperature() { return temperature; }

    public Ingredient getIngredient() { return ingredient; }

    public ItemStackProvider getOutputItem() { return outputItem; }

    @Override
    public boolean m_5818_(ItemStackInventory inventory, Level level) { return ingredient.test(inventory.getStack()); }

    public ItemStack assemble(ItemStackInventory inventory, RegistryAccess access) {
        ItemStack input = inventory.getStack();
        ItemStack output = outputItem.getSingleStack(input);
        copyHeat(input, output);
        return output;
    }

    // The result of a whole input stack: one result per input item, at most outputLimit.
    public ItemStack assembleStacked(ItemStackInventory inventory, int outputLimit) {
        ItemStack input = inventory.getStack();
        ItemStack output = outputItem.getSingleStack(input);
        output.m_41764_(Math.min(output.m_41613_() * input.m_41613_(), outputLimit));
        copyHeat(input, output);
        return output;
    }

    private static void copyHeat(ItemStack input, ItemStack output) {
        IHeat heat = HeatCapability.get(output);
        if (heat != null) heat.setTemperature(HeatCapability.getTemperature(input));
    }

    @Override public ItemStack m_5874_(ItemStackInventory inventory, RegistryAccess access) { return assemble(inventory, access); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return outputItem.stack().get(); }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return TFCRecipeSerializers.HEATING.get(); }
    @Override public RecipeType<?> m_6671_() { return TFCRecipeTypes.HEATING.get(); }
    @Override public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, ingredient); }

    public static class Serializer implements RecipeSerializer<HeatingRecipe> {
        @Override
        public HeatingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Only the item result is read here; a result_fluid key, which TFC's heating recipes
            // use to melt items into fluids such as molten metal, is ignored by this stub.
            return new HeatingRecipe(id, Ingredient.m_43917_(json.get("ingredient")),
                    json.has("result_item") ? ItemStackProvider.fromJson(GsonHelper.m_13930_(json, "result_item")) : ItemStackProvider.empty(),
                    GsonHelper.m_13915_(json, "temperature"));
        }

        @Override
        public HeatingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new HeatingRecipe(id, Ingredient.m_43940_(buffer), ItemStackProvider.fromNetwork(buffer), buffer.readFloat());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, HeatingRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            recipe.outputItem.toNetwork(buffer);
            buffer.writeFloat(recipe.temperature);
        }
    }
}
