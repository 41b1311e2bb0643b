/*
 * Writes TFC drinkable definitions for several ExtraDelightFluids entries and for a cream fluid
 * tag, as JSON files under the data pack's tfc/drinkables folder in this mod's namespace. save and
 * the cream entry both start from definition, which scales the nutrition values, and they differ
 * only in how the ingredient is written. Every write is collected, and the provider finishes when
 * all of them have completed.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelighttfc.ExtraDelightTFC;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public final class EDTFCDrinkableProvider implements DataProvider {
    private final PackOutput.PathProvider paths;

    public EDTFCDrinkableProvider(PackOutput output) {
        paths = output.m_245269_(PackOutput.Target.DATA_PACK, "tfc/drinkables");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Each call gives a volume, a thirst value and four nutrients for that volume; with 500
        // the nutrients are scaled by 25 / 500 = 0.05, so egg mix's 10.5 dairy is written as
        // 0.525.
        writes.add(save(output, "mayo", ExtraDelightFluids.MAYO.FLUID.get(), 500, 5,
                0.6f, 0.0f, 1.6f, 0.2f));
        writes.add(save(output, "egg_mix", ExtraDelightFluids.EGG_MIX.FLUID.get(), 500, 6,
                4.0f, 0.0f, 3.0f, 10.5f));
        writes.add(save(output, "whipped_cream", ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 500, 5,
                0.0f, 0.0f, 0.0f, 10.0f));
        writes.add(save(output, "egg_white", ExtraDelightFluids.EGG_WHITE.FLUID.get(), 500, 0,
                0.3f, 0.0f, 0.8f, 0.1f));
        writes.add(save(output, "peanut_butter", ExtraDelightFluids.NUT_BUTTER.FLUID.get(), 500, 0,
                3.0f, 0.0f, 1.0f, 0.0f));
        // The cream entry is already given per 25 units, so its scale is 1, and its ingredient is
        // an object naming the fluid tag extradelighttfc:mixing_cream rather than a single fluid
        // id.
        JsonObject cream = definition(25, 10, 0.0f, 0.0f, 0.0f, 1.0f);
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("tag", "extradelighttfc:mixing_cream");
        cream.add("ingredient", ingredient);
        writes.add(DataProvider.m_253162_(output, cream, paths.m_245731_(ExtraDelightTFC.modLoc("mixing_cream"))));
        // allOf completes only after every file write has completed, and fails if any write fails.
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private CompletableFuture<?> save(CachedOutput output, String name, Fluid fluid, int volume, int thirst,
                                      float saturation, float vegetables, float protein, float dairy) {
        JsonObject json = definition(volume, thirst, saturation, vegetables, protein, dairy);
        json.addProperty("ingredient", ForgeRegistries.FLUIDS.getKey(fluid).toString());
        return DataProvider.m_253162_(output, json, paths.m_245731_(ExtraDelightTFC.modLoc(name)));
    }

    private JsonObject definition(int volume, int thirst, float saturation, float vegetables,
                                  float protein, float dairy) {
        // Converts nutrition given for volume units to a 25-unit amount; hunger and consume_chance
        // are always 0.
        float scale = 25.0f / volume;
        JsonObject json = new JsonObject();
        json.addProperty("thirst", thirst);
        json.addProperty("consume_chance", 0);
        json.addProperty("may_drink_when_full", false);
        JsonObject food = new JsonObject();
        food.addProperty("hunger", 0);
        food.addProperty("saturation", saturation * scale);
        food.addProperty("vegetables", vegetables * scale);
        food.addProperty("protein", protein * scale);
        food.addProperty("dairy", dairy * scale);
        json.add("food", food);
        return json;
    }

    @Override
    public String m_6055_() {
        return "Extra Delight TFC drinkables";
    }
}
