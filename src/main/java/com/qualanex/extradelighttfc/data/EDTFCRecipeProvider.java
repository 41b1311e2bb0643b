/*
 * Generates this mod's recipe data: shaped crafting recipes for the juicer, mixing bowl and oven
 * built from TFC materials, cutting recipes that slice or grate TFC foods, and further recipe
 * groups built by helper classes. The generation method passes its consumer to every builder. The
 * slice and grate overloads choose the tool (knife tag or grater item) and the input form (one
 * food, a food array or a tag), then all funnel into cutting, which fixes the output count and the
 * recipe id.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.extradelighttfc.util.FoodUtils;
import com.qualanex.survivorsdelight.data.recipe.builder.SDCuttingRecipeBuilder;
import com.qualanex.survivorsdelight.data.recipe.builder.SDJsonAdapters;

import java.util.function.Consumer;

import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.outputs.CopyFoodModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.tag.CommonTags;

public class EDTFCRecipeProvider extends RecipeProvider {
    public static final ResourceLocation EVAPORATOR_SALT_LOOT = ExtraDelightTFC.modLoc("evaporator/salt");

    public EDTFCRecipeProvider(PackOutput packOutput) {
        super(packOutput);
    }
    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> consumer) {
        // Juicer is a single vertical column: copper rod over a TFC barrel over a copper sheet,
        // each matched by tag so any item in the tag fits. It is saved under this mod's namespace
        // using the juicer's registry path.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ExtraDelightItems.JUICER.get())
                .m_126130_("R")
                .m_126130_("B")
                .m_126130_("S")
                .m_206416_('R', ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "rods/copper")))
                .m_206416_('B', ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "barrels")))
                .m_206416_('S', ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "sheets/copper")))
                .m_126132_("anything", m_125977_(Items.f_41852_))
                .m_126140_(consumer, ExtraDelightTFC.modLoc(ExtraDelightItems.JUICER.getId().m_135815_()));

        // Mixing bowl: lumber, glue, lumber on top and the B item centred below, with the blank
        // slots in the second row left empty. The same B item unlocks the recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ExtraDelightItems.MIXING_BOWL.get())
                .m_126130_("PGP")
                .m_126130_(" B ")
                .m_206416_('P', ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "lumber")))
                .m_126127_('G', TFCItems.GLUE.get())
                .m_126127_('B', Items.f_42399_)
                .m_126132_("get_bowl", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_42399_))
                .m_126140_(consumer, ExtraDelightTFC.modLoc(ExtraDelightItems.MIXING_BOWL.getId().m_135815_()));

        // Oven uses a 3x3 shape whose middle row has an empty centre; its unlock criterion is a
        // different item from the three blocks in the pattern.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ExtraDelightItems.OVEN.get())
                .m_126130_("SHS")
                .m_126130_("B B")
                .m_126130_("HHH")
                .m_126127_('S', Blocks.f_50193_)
                .m_126127_('H', Blocks.f_50410_)
                .m_126127_('B', Blocks.f_50076_)
                .m_126132_("get_bricks", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_41995_))
                .m_126140_(consumer, ExtraDelightTFC.modLoc(ExtraDelightItems.OVEN.getId().m_135815_()));
        // Each slice or grate call emits one cutting recipe yielding 4 of the result. Slicing
        // accepts any tool in the knives tag, while grating needs the grater item itself.
        slice(Food.ONION, ExtraDelightItems.SLICED_ONION, consumer);
        slice(Food.TOMATO, ExtraDelightItems.SLICED_TOMATO, consumer);
        // Both apple kinds go into one Ingredient through the array overload, so SLICED_APPLE gets
        // a single recipe and a single id.
        slice(new Food[]{
                Food.RED_APPLE, Food.GREEN_APPLE}, ExtraDelightItems.SLICED_APPLE, consumer);
        slice(Food.POTATO, ExtraDelightItems.SLICED_POTATO, consumer);
        // Potato is both sliced and grated; the results are different items, so the two recipe ids
        // differ.
        grate(Food.POTATO, ExtraDelightItems.GRATED_POTATO, consumer);
        grate(Food.CARROT, ExtraDelightItems.GRATED_CARROT, consumer);
        grate(Food.GARLIC, ExtraDelightItems.GRATED_GARLIC, consumer);
        // Tag overload: any item in the TFC breads tag can be grated into bread crumbs.
        grate(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc","foods/breads")), ExtraDelightItems.BREAD_CRUMBS, consumer);
        // The remaining recipe groups come from static builders that write into the same consumer.
        EDTFCMixingRecipes.build(consumer);
        EDTFCMortarRecipes.build(consumer);
        EDTFCSpoonRecipes.build(consumer);
        CornRecipes.build(consumer);
        EDTFCDecorationRecipes.build(consumer);
        DoughProcessingRecipes.build(consumer);
    }

    /**
     * Tag input for items that are not single TFC Food entries.
     */
    private void grate(TagKey<Item> tag, RegistryObject<Item> grated, Consumer<FinishedRecipe> consumer){
        Ingredient grater = Ingredient.m_43929_(ExtraDelightItems.GRATER.get());
        cutting(Ingredient.m_204132_(tag), grater, grated, 4, consumer);
    }
    private void grate(Food food, RegistryObject<Item> grated, Consumer<FinishedRecipe> consumer){
        Ingredient grater = Ingredient.m_43929_(ExtraDelightItems.GRATER.get());
        cutting(Ingredient.m_43929_(FoodUtils.getFoodItem(food)), grater, grated, 4, consumer);
    }
    /**
     * Array overload: every food in the array becomes one ingredient, so all of them share one
     * recipe.
     */
    private void slice(Food[] foods, RegistryObject<Item> sliced, Consumer<FinishedRecipe> consumer){
        Ingredient knife = Ingredient.m_204132_(CommonTags.Items.TOOLS_KNIVES);
        cutting(Ingredient.m_43929_(FoodUtils.getFoodItem(foods)), knife, sliced, 4, consumer);
    }
    private void slice(Food food, RegistryObject<Item> sliced, Consumer<FinishedRecipe> consumer){
        Ingredient knife = Ingredient.m_204132_(CommonTags.Items.TOOLS_KNIVES);
        cutting(Ingredient.m_43929_(FoodUtils.getFoodItem(food)), knife, sliced, 4, consumer);
    }

    // Cutting recipe for non-rotten input whose output keeps the input's food data
    private void cutting(Ingredient ingredient, Ingredient tool, RegistryObject<Item> result, int count, Consumer<FinishedRecipe> consumer){
        // The id is "cutting/" plus the result's registry path. For example, slice(Food.ONION,
        // SLICED_ONION) is saved as cutting/ followed by SLICED_ONION's path, so two calls with
        // the same result item would produce the same id.
        SDCuttingRecipeBuilder.cutting()
                .notRotten(ingredient)
                .tool(tool)
                .result(SDJsonAdapters.writeISP(ItemStackProvider.of(new ItemStack(result.get(), count), CopyFoodModifier.INSTANCE)))
                .build(consumer, ExtraDelightTFC.modLoc("cutting/" + result.getId().m_135815_()));
    }
}
