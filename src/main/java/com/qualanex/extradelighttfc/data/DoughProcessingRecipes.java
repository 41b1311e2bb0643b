/*
 * Generates recipe JSON for cookie doughs and pasta shapes and hands each recipe to a consumer as
 * a FinishedRecipe. build walks the COOKIES table. Shaped cookies get a recipe that cuts them from
 * plain dough. Every cookie gets a heating recipe, a FirmaLife oven recipe and nine sheet-oven
 * recipes for batches of one to nine doughs. Four pasta shapes are then cut from the TFC dough
 * tag. shape, bake and oven each build a JsonObject, using stack for item stacks, and wrap it in
 * Result, which copies those fields into the serialized recipe.
 */
package com.qualanex.extradelighttfc.data;

import com.eerussianguy.firmalife.common.recipes.FLRecipeSerializers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelighttfc.ExtraDelightTFC;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import vectorwing.farmersdelight.common.registry.ModItems;

public final class DoughProcessingRecipes {
    private DoughProcessingRecipes() {
    }

    /**
     * A plain dough bakes into this many cookies, and one plain dough is also cut into this many
     * raw shaped cookies.
     */
    public static final int COOKIES_PER_DOUGH = 4;

    /**
     * One row of the cookie table. name goes into recipe ids and picks the mold dough, dough is
     * the raw input, baked is the output, count is cookies per dough, and time is written to both
     * oven recipe kinds.
     */
    public record Cookie(String name,
                         Supplier<? extends Item> dough,
                         Supplier<? extends Item> baked,
                         int count,
                         int time) {
    }

    /**
     * Entries with count 1 are the shaped cookies; build cuts a name that starts with
     * sugar_cookie_ from sugar dough, and any other name from gingerbread dough.
     */
    public static final List<Cookie> COOKIES = List.of(
            new Cookie("apple", ExtraDelightItems.APPLE_COOKIE_DOUGH, ExtraDelightItems.APPLE_COOKIE, COOKIES_PER_DOUGH, 400),
            new Cookie("gingerbread", ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH, ExtraDelightItems.GINGERBREAD_COOKIE, COOKIES_PER_DOUGH, 800),
            new Cookie("nut_butter", ExtraDelightItems.NUT_BUTTER_COOKIE_DOUGH, ExtraDelightItems.NUT_BUTTER_COOKIE, COOKIES_PER_DOUGH, 400),
            new Cookie("pumpkin", ExtraDelightItems.PUMPKIN_COOKIE_DOUGH, ExtraDelightItems.PUMPKIN_COOKIE, COOKIES_PER_DOUGH, 400),
            new Cookie("sugar", ExtraDelightItems.SUGAR_COOKIE_DOUGH, ExtraDelightItems.SUGAR_COOKIE, COOKIES_PER_DOUGH, 800),
            new Cookie("sweet_berry", ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH, ModItems.SWEET_BERRY_COOKIE,
                    COOKIES_PER_DOUGH, 400),

            new Cookie("sugar_cookie_steve", ExtraDelightItems.RAW_SUGAR_COOKIE_STEVE,
                    ExtraDelightItems.SUGAR_COOKIE_STEVE, 1, 800),
            new Cookie("sugar_cookie_alex", ExtraDelightItems.RAW_SUGAR_COOKIE_ALEX,
                    ExtraDelightItems.SUGAR_COOKIE_ALEX, 1, 800),
            new Cookie("sugar_cookie_villager", ExtraDelightItems.RAW_SUGAR_COOKIE_VILLAGER,
                    ExtraDelightItems.SUGAR_COOKIE_VILLAGER, 1, 800),
            new Cookie("sugar_cookie_creeper", ExtraDelightItems.RAW_SUGAR_COOKIE_CREEPER,
                    ExtraDelightItems.SUGAR_COOKIE_CREEPER, 1, 800),
            new Cookie("sugar_cookie_sword", ExtraDelightItems.RAW_SUGAR_COOKIE_SWORD,
                    ExtraDelightItems.SUGAR_COOKIE_SWORD, 1, 800),
            new Cookie("sugar_cookie_pickaxe", ExtraDelightItems.RAW_SUGAR_COOKIE_PICKAXE,
                    ExtraDelightItems.SUGAR_COOKIE_PICKAXE, 1, 800),
            new Cookie("sugar_cookie_diamond", ExtraDelightItems.RAW_SUGAR_COOKIE_DIAMOND,
                    ExtraDelightItems.SUGAR_COOKIE_DIAMOND, 1, 800),
            new Cookie("sugar_cookie_emerald", ExtraDelightItems.RAW_SUGAR_COOKIE_EMERALD,
                    ExtraDelightItems.SUGAR_COOKIE_EMERALD, 1, 800),

            new Cookie("gingerbread_steve", ExtraDelightItems.RAW_GINGERBREAD_STEVE,
                    ExtraDelightItems.GINGERBREAD_STEVE, 1, 800),
            new Cookie("gingerbread_alex", ExtraDelightItems.RAW_GINGERBREAD_ALEX,
                    ExtraDelightItems.GINGERBREAD_ALEX, 1, 800),
            new Cookie("gingerbread_villager", ExtraDelightItems.RAW_GINGERBREAD_VILLAGER,
                    ExtraDelightItems.GINGERBREAD_VILLAGER, 1, 800),
            new Cookie("gingerbread_creeper", ExtraDelightItems.RAW_GINGERBREAD_CREEPER,
                    ExtraDelightItems.GINGERBREAD_CREEPER, 1, 800),
            new Cookie("gingerbread_sword", ExtraDelightItems.RAW_GINGERBREAD_SWORD,
                    ExtraDelightItems.GINGERBREAD_SWORD, 1, 800),
            new Cookie("gingerbread_pickaxe", ExtraDelightItems.RAW_GINGERBREAD_PICKAXE,
                    ExtraDelightItems.GINGERBREAD_PICKAXE, 1, 800),
            new Cookie("gingerbread_diamond", ExtraDelightItems.RAW_GINGERBREAD_DIAMOND,
                    ExtraDelightItems.GINGERBREAD_DIAMOND, 1, 800),
            new Cookie("gingerbread_emerald", ExtraDelightItems.RAW_GINGERBREAD_EMERALD,
                    ExtraDelightItems.GINGERBREAD_EMERALD, 1, 800)
    );

    /**
     * True only for ids in the extradelighttfc namespace whose path starts with baking/ed_oven/,
     * the prefix oven uses for sheet-oven recipes, e.g. baking/ed_oven/apple_3.
     */
    public static boolean isCookieBaking(ResourceLocation id) {
        return id.m_135827_().equals("extradelighttfc")
                && id.m_135815_().startsWith("baking/ed_oven/");
    }

    public static void build(Consumer<FinishedRecipe> out) {
        for (var cookie : COOKIES) {
            // Single shaped cookies are cut from plain sugar or gingerbread dough
            if (cookie.count == 1) {
                // A shaped name without the sugar_cookie_ prefix, such as gingerbread_steve, takes
                // gingerbread dough, and one mold dough yields four raw shapes.
                var mold = cookie.name.startsWith("sugar_cookie_")
                        ? ExtraDelightItems.SUGAR_COOKIE_DOUGH
                        : ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH;
                shape(out, cookie.name, Ingredient.m_43929_(mold.get()),
                        new ItemStack(cookie.dough.get(), COOKIES_PER_DOUGH));
            }

            // Both baking variants are written for every cookie; the FirmaLife one carries a
            // mod-loaded condition.
            bake(out, cookie, false);
            bake(out, cookie, true);
            // The 64 / count cap keeps count * n at most 64; with counts 4 and 1 it is 16 and 64,
            // so 9 wins and n runs from 1 to 9, e.g. nine apple doughs bake 36 cookies.
            for (int n = 1; n <= Math.min(9, 64 / cookie.count); ++n) {
                oven(out, cookie, n);
            }
        }

        // Pasta shapes accept any item in the tfc:foods/dough tag instead of a single dough item.
        var tfcDough = Ingredient.m_204132_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "foods/dough")));
        shape(out, "raw_pasta", tfcDough, new ItemStack(ModItems.RAW_PASTA.get()));
        shape(out, "macaroni", tfcDough, new ItemStack(ExtraDelightItems.MACARONI.get()));
        shape(out, "penne", tfcDough, new ItemStack(ExtraDelightItems.PENNE.get()));
        shape(out, "lasagna_noodles", tfcDough, new ItemStack(ExtraDelightItems.LASAGNA_NOODLES.get()));
    }

    /**
     * Writes a shaping recipe with id dough_shaping/<name>; wrapping the input in
     * NotRottenIngredient keeps rotten items from matching.
     */
    private static void shape(Consumer<FinishedRecipe> out, String name, Ingredient input, ItemStack result) {
        JsonObject json = new JsonObject();
        json.add("ingredient", NotRottenIngredient.of(input).toJson());
        json.add("result", stack(result));
        out.accept(new Result(ExtraDelightTFC.modLoc("dough_shaping/" + name),
                ExtraDelightRecipes.DOUGH_SHAPING_SERIALIZER.get(), json));
    }

    /**
     * Builds a one-dough baking recipe at temperature 200 whose result is count baked cookies with
     * the portion_food modifier. With firmaLife false it is a TFC heating recipe at
     * baking/heating/<name>. With true it is a FirmaLife oven recipe at baking/fl_oven/<name> that
     * also writes time as duration.
     */
    private static void bake(Consumer<FinishedRecipe> out, Cookie cookie, boolean firmaLife) {
        JsonObject json = new JsonObject();
        json.add("ingredient", NotRottenIngredient.of(Ingredient.m_43929_(cookie.dough.get())).toJson());
        JsonObject output = new JsonObject();
        output.add("stack", stack(new ItemStack(cookie.baked.get(), cookie.count)));
        JsonArray modifiers = new JsonArray();
        modifiers.add(ExtraDelightTFC.modLoc("portion_food").toString());
        output.add("modifiers", modifiers);
        json.add("result_item", output);
        json.addProperty("temperature", 200);
        if (firmaLife) {
            json.addProperty("duration", cookie.time);
            JsonObject condition = new JsonObject();
            // The forge:mod_loaded condition on firmalife makes the loader skip this recipe when
            // FirmaLife is absent.
            condition.addProperty("type", "forge:mod_loaded");
            condition.addProperty("modid", "firmalife");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            json.add("conditions", conditions);
        }
        out.accept(new Result(ExtraDelightTFC.modLoc("baking/" + (firmaLife ? "fl_oven/" : "heating/") + cookie.name),
                firmaLife ? FLRecipeSerializers.OVEN.get() : TFCRecipeSerializers.HEATING.get(), json));
    }

    /**
     * Writes a sheet-oven recipe for amount doughs, with the sheet as a container that is not
     * consumed. For example, apple with amount 3 lists the dough three times and yields 12 cookies
     * under id baking/ed_oven/apple_3.
     */
    private static void oven(Consumer<FinishedRecipe> out, Cookie cookie, int amount) {
        JsonObject json = new JsonObject();
        json.addProperty("consumeContainer", false);
        json.add("container", stack(new ItemStack(ExtraDelightItems.SHEET.get())));
        json.addProperty("cookingtime", cookie.time);
        json.addProperty("experience", 0.1D);
        JsonArray ingredients = new JsonArray();
        // Batch size is expressed by repeating the same not-rotten ingredient once per dough.
        for (int i = 0; i < amount; ++i) {
            ingredients.add(NotRottenIngredient.of(Ingredient.m_43929_(cookie.dough.get())).toJson());
        }
        json.add("ingredients", ingredients);
        json.add("result", stack(new ItemStack(cookie.baked.get(), cookie.count * amount)));
        out.accept(new Result(ExtraDelightTFC.modLoc("baking/ed_oven/" + cookie.name + "_" + amount),
                ExtraDelightRecipes.OVEN_SERIALIZER.get(), json));
    }

    /**
     * Writes a stack as its item registry key plus count, so the item must already be registered.
     */
    private static JsonObject stack(ItemStack stack) {
        JsonObject json = new JsonObject();
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        json.addProperty("count", stack.m_41613_());
        return json;
    }

    /**
     * Wraps prebuilt JSON as a FinishedRecipe so the generator writes it with the chosen id and
     * serializer.
     */
    private record Result(ResourceLocation id, RecipeSerializer<?> type, JsonObject json) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject object) {
            // Copies each top-level field built by shape, bake or oven into the object being
            // serialized.
            json.entrySet().forEach(e -> object.add(e.getKey(), e.getValue()));
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return type;
        }

        /**
         * Both advancement hooks return null, so these recipes carry no advancement.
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
