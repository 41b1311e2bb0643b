/*
 * Writes a single TFC item-heat JSON file into the data pack under tfc/item_heats, named corn in
 * this mod's namespace, that gives TFC maize grain, popcorn and cooked corn a heat capacity of 1.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.ExtraDelightTFC;

import java.util.concurrent.CompletableFuture;

import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Ingredient;

public final class EDTFCHeatDataProvider implements DataProvider {

    private final PackOutput.PathProvider paths;

    public EDTFCHeatDataProvider(PackOutput output) {
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "tfc/item_heats");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        // The JSON holds an ingredient that matches any of the three items, plus the heat_capacity
        // property; the returned future is that one write, so the provider finishes when the file
        // is saved.
        var corn = new JsonObject();
        corn.add("ingredient", Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE_GRAIN).get(), ExtraDelightItems.POPCORN.get(), ExtraDelightItems.COOKED_CORN.get()).m_43942_());
        corn.addProperty("heat_capacity", 1f);
        return DataProvider.m_253162_(cache, corn, paths.m_245731_(ExtraDelightTFC.modLoc("corn")));
    }

    @Override
    public String m_6055_() {
        return "EDTFC item heat data";
    }
}
