// Stand-in for survivorsdelight's SDFoodDataProvider: TFC food definitions under
// data/<modid>/tfc/food_items/<name>.json (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.data.food;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public abstract class SDFoodDataProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final String modid;
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();

    public SDFoodDataProvider(PackOutput output, String modid) {
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "tfc/food_items");
        this.modid = modid;
    }

    // Adds the entries (each builder's save()); called before the provider runs.
    public abstract void save();

    public Builder newBuilder(String name) { return new Builder(name); }

    // Writes what save() added.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        entries.forEach((name, json) -> writes.add(DataProvider.m_253162_(output, json,
                paths.m_245731_(ResourceLocation.fromNamespaceAndPath(modid, name)))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Food data: " + modid; }

    // One food definition; values not set stay 0.
    public class Builder {
        private final String name;
        private final Map<String, Number> values = new LinkedHashMap<>();
        private Item item;

        Builder(String name) {
            this.name = name;
            values.put("hunger", 0);
            for (String key : new String[] {"saturation", "water", "grain", "fruit", "vegetables", "protein", "dairy", "decay_modifier"}) values.put(key, 0F);
        }

        public Builder item(Item item) { this.item = item; return this; }
        // Copies the TFC food's definition (TFC's host data).
        public Builder from(Food food) { return slicedFrom(food, 1); }

        // The TFC food's definition split over count pieces (hunger rounded down); decay is kept.
        public Builder slicedFrom(Food food, int count) {
            IFood source = FoodCapability.get(new ItemStack(TFCItems.FOOD.get(food).get()));
            if (source == null) throw new IllegalStateException("No TFC food definition for " + food);
            FoodData d = source.getData();
            float[] n = d.nutrients();
            setHunger(d.hunger() / count).set("saturation", d.saturation() / count).set("water", d.water() / count)
                    .set("grain", n[0] / count).set("fruit", n[1] / count).set("vegetables", n[2] / count)
                    .set("protein", n[3] / count).set("dairy", n[4] / count);
            return set("decay_modifier", d.decayModifier());
        }

        private Builder set(String key, float value) { values.put(key, value); return this; }
        public Builder setHunger(int hunger) { values.put("hunger", hunger); return this; }
        public Builder setSaturation(double saturation) { return set("saturation", (float) saturation); }
        public Builder setProtein(double protein) { return set("protein", (float) protein); }
        public Builder setVegetables(double vegetables) { return set("vegetables", (float) vegetables); }
        public Builder setDairy(double dairy) { return set("dairy", (float) dairy); }
        public Builder setDecay(double decay) { return set("decay_modifier", (float) decay); }

        // A name given twice fails.
        public void save() {
            JsonObject json = new JsonObject();
            json.add("ingredient", Ingredient.m_43929_(item).m_43942_());
            values.forEach(json::addProperty);
            if (entries.put(name, json) != null) throw new IllegalStateException("Duplicate food data " + name);
        }
    }
}
