/*
 * Writes two JSON data files when the provider runs. One is a TFC food definition of type
 * "dynamic" for Farmer's Delight raw pasta, stored under the survivorsdelight namespace. The other
 * is a TFC item heat entry giving every item in the COOKIE_BAKING_ITEMS tag a heat capacity of
 * 1.0.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * Generated data for dough compatibility:
 * - Farmer's Delight raw pasta gets a dynamic TFC food definition.
 * - Cookie baking items get a TFC heat capacity.
 */
public final class DoughProcessingData implements DataProvider {
    private final PackOutput output;

    public DoughProcessingData(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        JsonObject pasta = new JsonObject();
        JsonObject pastaIngredient = new JsonObject();
        // The pasta is referenced by its registry id, so RAW_PASTA must already be registered when
        // this runs.
        pastaIngredient.addProperty("item", ForgeRegistries.ITEMS.getKey(ModItems.RAW_PASTA.get()).toString());
        pasta.add("ingredient", pastaIngredient);
        pasta.addProperty("type", "dynamic");

        JsonObject heat = new JsonObject();
        JsonObject heatIngredient = new JsonObject();
        heatIngredient.addProperty("tag", EDTFCTags.COOKIE_BAKING_ITEMS.f_203868_().toString());
        heat.add("ingredient", heatIngredient);
        heat.addProperty("heat_capacity", 1.0D);

        // The two files are saved independently, and the returned future completes only after both
        // writes have finished.
        return CompletableFuture.allOf(
            DataProvider.m_253162_(cache, pasta,
                output.m_245114_().resolve("data/survivorsdelight/tfc/food_items/cut/raw_pasta.json")),
            DataProvider.m_253162_(cache, heat,
                output.m_245114_().resolve("data/extradelighttfc/tfc/item_heats/cookies.json")));
    }

    @Override
    public String m_6055_() {
        return "EDTFC dough food and heat compatibility";
    }
}
