/*
 * Generates the spoon recipe data and hands every result to the consumer given to build. A
 * shapeless recipe takes any rock category's shovel head plus an item from the hammers tag and
 * gives a stone spoon head. A second shapeless recipe combines that head with one more item into a
 * stone spoon. One anvil recipe is made per metal spoon. The head recipe is wrapped in
 * DamageInputsResult so it is saved under TFC's damage-inputs shapeless serializer, while
 * AnvilResult writes the anvil JSON itself.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.extradelighttfc.registry.EDTFCItems;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.rock.RockCategory;
import net.dries007.tfc.common.capabilities.forge.ForgeRule;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.util.Metal;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public final class EDTFCSpoonRecipes {
    private EDTFCSpoonRecipes() {}

    public static void build(Consumer<FinishedRecipe> out) {
        // Gathers the shovel head of every RockCategory so one ingredient accepts any rock's head.
        // The same array feeds the unlock criterion, so the criterion matches exactly the items
        // the recipe accepts.
        Item[] headItems =
                Arrays.stream(RockCategory.values())
                        .map(category -> TFCItems.ROCK_TOOLS
                                .get(category).get(RockCategory.ItemType.SHOVEL_HEAD).get())
                        .toArray(Item[]::new);
        Ingredient heads = Ingredient.m_43929_(headItems);

        // The save step goes through a lambda that wraps the finished recipe before it reaches
        // out. The id stays "crafting/spoon_head_stone", but the serializer becomes TFC's
        // damage-inputs one.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, EDTFCItems.STONE_SPOON_HEAD.get())
                .m_126184_(heads)
                .m_206419_(TFCTags.Items.HAMMERS)
                .m_126132_("has_shovel_head", InventoryChangeTrigger.TriggerInstance.m_43197_(
                        ItemPredicate.Builder.m_45068_()
                                .m_151445_(headItems).m_45077_()))
                .m_126140_(recipe -> out.accept(new DamageInputsResult(recipe)),
                        ExtraDelightTFC.modLoc("crafting/spoon_head_stone"));

        // Unlike the head recipe, this one is passed to out unwrapped, so it keeps the builder's
        // own serializer.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, EDTFCItems.STONE_SPOON.get())
                .m_126209_(EDTFCItems.STONE_SPOON_HEAD.get())
                .m_126209_(Items.f_42398_)
                .m_126132_("has_spoon_head", InventoryChangeTrigger.TriggerInstance.m_43199_(
                        EDTFCItems.STONE_SPOON_HEAD.get()))
                .m_126140_(out, ExtraDelightTFC.modLoc("crafting/spoon_stone"));

        // Emits one anvil recipe per METAL_SPOONS entry; the recipe id is derived from the metal,
        // so each metal needs a distinct key.
        EDTFCItems.METAL_SPOONS.forEach((metal, item) -> out.accept(new AnvilResult(metal, item)));
    }

    /**
     * Delegates the id, the advancement JSON and the advancement id to the wrapped recipe. Only
     * the serializer differs.
     */
    private record DamageInputsResult(FinishedRecipe recipe) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            // The wrapped recipe's whole JSON is nested under "recipe" rather than merged into the
            // top level.
            json.add("recipe", this.recipe.m_125966_());
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.recipe.m_6445_();
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return TFCRecipeSerializers.DAMAGE_INPUTS_SHAPELESS_CRAFTING.get();
        }

        @Nullable
        @Override
        public JsonObject m_5860_() {
            return this.recipe.m_5860_();
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return this.recipe.m_6448_();
        }
    }

    /**
     * Forges the spoon item from the forge rods tag named after the metal. The same metal key ends
     * the recipe id, as in "anvil/spoon/" plus that key.
     */
    private record AnvilResult(Metal.Default metal, RegistryObject<Item> item) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            var rods = ItemTags.create(ResourceLocation.fromNamespaceAndPath(
                    "forge", "rods/" + this.metal.m_7912_()));
            json.add("input", Ingredient.m_204132_(rods).m_43942_());

            JsonObject result = new JsonObject();
            result.addProperty("item", this.item.getId().toString());
            json.add("result", result);

            // Writes the ordinal of the metal's tier enum, so reordering that enum changes the
            // tier stored in the data.
            json.addProperty("tier", this.metal.metalTier().ordinal());

            // Rules are stored as lowercase enum names, giving ["punch_last", "shrink_not_last"].
            JsonArray rules = new JsonArray();
            rules.add(ForgeRule.PUNCH_LAST.name().toLowerCase(Locale.ROOT));
            rules.add(ForgeRule.SHRINK_NOT_LAST.name().toLowerCase(Locale.ROOT));
            json.add("rules", rules);
            json.addProperty("apply_forging_bonus", true);
        }

        @Override
        public ResourceLocation m_6445_() {
            return ExtraDelightTFC.modLoc("anvil/spoon/" + this.metal.m_7912_());
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return TFCRecipeSerializers.ANVIL.get();
        }

        /**
         * Anvil recipes carry no advancement, so both the advancement JSON and its id are null.
         */
        @Nullable
        @Override
        public JsonObject m_5860_() {
            return null;
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
