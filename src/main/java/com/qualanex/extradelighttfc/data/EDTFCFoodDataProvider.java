/*
 * Declares TFC food stats for Extra Delight items when data is generated: save() creates one
 * builder per item through the inherited newBuilder, fills it in, and finishes each with save().
 * An entry either copies an existing TFC food with from, derives from one with slicedFrom and a
 * count, or sets hunger, saturation, protein, vegetables, dairy and decay by hand. The cut4 helper
 * covers the many items that all use a count of 4 and are named after their registry id.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.Fermentation;
import com.qualanex.extradelight.registry.SummerCitrus;
import com.qualanex.survivorsdelight.data.food.SDFoodDataProvider;

import net.dries007.tfc.common.items.Food;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class EDTFCFoodDataProvider extends SDFoodDataProvider {

    public EDTFCFoodDataProvider(PackOutput packOutput) {
        // Hands the parent the mod id string "extradelighttfc", the same one the item model and
        // language providers pass to their own parents.
        super(packOutput, "extradelighttfc");
    }

    @Override
    public void save() {
        // Each entry is named by the string given to newBuilder; unshucked corn copies TFC maize
        // data, while cooked corn and popcorn below both copy maize bread.
        newBuilder("unshucked_corn").item(ExtraDelightItems.UNSHUCKED_CORN.get())
            .from(Food.MAIZE).save();

        newBuilder("cooked_corn").item(ExtraDelightItems.COOKED_CORN.get())
            .from(Food.MAIZE_BREAD).save();

        newBuilder("popcorn").item(ExtraDelightItems.POPCORN.get())
            .from(Food.MAIZE_BREAD).save();

        // Hand-set entries start here; a setter that is not called leaves that value to whatever
        // the builder holds by default, so mayo sets vegetables to 0 explicitly while butter below
        // never sets protein or vegetables.
        newBuilder("mixing_ingredients/mayo").item(ExtraDelightItems.MAYO.get())
            .setHunger(4).setSaturation(0.6).setProtein(1.6).setVegetables(0).setDairy(0.2).setDecay(4.5)
            .save();

        newBuilder("mixing_ingredients/egg_mix").item(ExtraDelightItems.EGG_MIX.get())
            .setHunger(8).setSaturation(4).setProtein(3).setVegetables(0).setDairy(10.5).setDecay(4.5)
            .save();

        newBuilder("mixing_ingredients/whipped_cream").item(ExtraDelightItems.WHIPPED_CREAM.get())
            .setHunger(0).setSaturation(0).setProtein(0).setVegetables(0).setDairy(10).setDecay(4.5)
            .save();

        newBuilder("butter").item(ExtraDelightItems.BUTTER.get())
            .setDecay(4.5).setHunger(3)
            .setSaturation(6).setDairy(1).save();

        // Raw nuts use decay 2 and their roasted forms decay 1, with every other stat the same, so
        // only the decay value differs between them.
        newBuilder("mixing_ingredients/peanuts").item(ExtraDelightItems.PEANUTS.get())
            .setHunger(4).setSaturation(3).setProtein(1).setVegetables(0).setDecay(2)
            .save();

        newBuilder("mixing_ingredients/roasted_peanuts").item(ExtraDelightItems.ROASTED_PEANUTS.get())
            .setHunger(4).setSaturation(3).setProtein(1).setVegetables(0).setDecay(1)
            .save();

        newBuilder("mixing_ingredients/hazelnuts").item(ExtraDelightItems.HAZELNUTS.get())
            .setHunger(4).setSaturation(3).setProtein(1).setVegetables(0).setDecay(2)
            .save();

        newBuilder("mixing_ingredients/roasted_hazelnuts").item(ExtraDelightItems.ROASTED_HAZELNUTS.get())
            .setHunger(4).setSaturation(3).setProtein(1).setVegetables(0).setDecay(1)
            .save();

        newBuilder("mixing_ingredients/peanut_butter_bottle").item(ExtraDelightItems.PEANUT_BUTTER_BOTTLE.get())
            .setHunger(4).setSaturation(3).setProtein(1).setVegetables(0).setDecay(2)
            .save();

        newBuilder("mixing_ingredients/mint").item(ExtraDelightItems.MINT.get())
            .setHunger(0).setSaturation(0).setProtein(0).setVegetables(0.1).setDecay(2)
            .save();

        newBuilder("mixing_ingredients/mallow_root").item(ExtraDelightItems.MALLOW_ROOT.get())
            .setHunger(2).setSaturation(0.5).setProtein(0).setVegetables(0.5).setDecay(2)
            .save();

        newBuilder("mixing_ingredients/mallow_powder").item(ExtraDelightItems.MALLOW_POWDER.get())
            .setHunger(2).setSaturation(0.5).setProtein(0).setVegetables(0.5).setDecay(1)
            .save();

        newBuilder("mixing_ingredients/cooked_cactus").item(ExtraDelightItems.COOKED_CACTUS.get())
            .setHunger(4).setSaturation(1).setProtein(0).setVegetables(1).setDecay(2)
            .save();

        // From here on, entries derive from a TFC food through slicedFrom, whose second argument
        // is a count; several take another crop's data, e.g. lime from LEMON, cucumber from
        // GREEN_BELL_PEPPER and ginger from GARLIC.
        newBuilder("mixing_ingredients/orange").item(SummerCitrus.ORANGE.get())
            .slicedFrom(Food.ORANGE, 1)
            .save();

        newBuilder("mixing_ingredients/lime").item(SummerCitrus.LIME.get())
            .slicedFrom(Food.LEMON, 1)
            .save();

        newBuilder("mixing_ingredients/grapefruit").item(SummerCitrus.GRAPEFRUIT.get())
            .slicedFrom(Food.ORANGE, 1)
            .save();

        newBuilder("mixing_ingredients/cucumber").item(Fermentation.CUCUMBER.get())
            .slicedFrom(Food.GREEN_BELL_PEPPER, 1)
            .save();

        newBuilder("mixing_ingredients/ginger").item(ExtraDelightItems.GINGER.get())
            .slicedFrom(Food.GARLIC, 1)
            .save();

        // Grated ginger uses the same GARLIC source as whole ginger, but with a count of 4 instead
        // of 1.
        newBuilder("mixing_ingredients/grated_ginger").item(ExtraDelightItems.GRATED_GINGER.get())
            .slicedFrom(Food.GARLIC, 4)
            .save();

        newBuilder("mixing_ingredients/roasted_garlic").item(ExtraDelightItems.ROASTED_GARLIC.get())
            .slicedFrom(Food.GARLIC, 1)
            .save();

        newBuilder("mixing_ingredients/boiled_egg").item(ExtraDelightItems.BOILED_EGG.get())
            .slicedFrom(Food.BOILED_EGG, 1)
            .save();

        newBuilder("mixing_ingredients/cooked_pasta").item(ExtraDelightItems.COOKED_PASTA.get())
            .slicedFrom(Food.WHEAT_BREAD, 1)
            .save();

        newBuilder("mixing_ingredients/croutons").item(ExtraDelightItems.CROUTONS.get())
            .slicedFrom(Food.WHEAT_BREAD, 1)
            .save();

        // Yolk and white share the same source and count, so they end up with the same data.
        newBuilder("mixing_ingredients/egg_yolk").item(ExtraDelightItems.EGG_YOLK.get())
            .slicedFrom(Food.COOKED_EGG, 2)
            .save();

        newBuilder("mixing_ingredients/egg_white").item(ExtraDelightItems.EGG_WHITE.get())
            .slicedFrom(Food.COOKED_EGG, 2)
            .save();

        // Potato appears three times, for sliced, grated and sticks; the entries do not collide
        // because cut4 names each one after its own item id.
        cut4(ExtraDelightItems.SLICED_APPLE, Food.RED_APPLE);
        cut4(ExtraDelightItems.SLICED_ONION, Food.ONION);
        cut4(ExtraDelightItems.SLICED_POTATO, Food.POTATO);
        cut4(ExtraDelightItems.SLICED_TOMATO, Food.TOMATO);
        cut4(ExtraDelightItems.GRATED_POTATO, Food.POTATO);
        cut4(ExtraDelightItems.GRATED_CARROT, Food.CARROT);
        cut4(ExtraDelightItems.GRATED_GARLIC, Food.GARLIC);
        cut4(ExtraDelightItems.POTATO_STICKS, Food.POTATO);

        // Bread crumbs take BARLEY_BREAD, while pasta and croutons above take WHEAT_BREAD.
        cut4(ExtraDelightItems.BREAD_CRUMBS, Food.BARLEY_BREAD);

        newBuilder("fish_flakes").item(ExtraDelightItems.FISH_FLAKES.get())
            .slicedFrom(Food.COOKED_COD, 1)
            .save();

        // The last two entries set no protein or dairy and use the smallest decay values in this
        // method, 0.5 and 0.2.
        newBuilder("dried_chili").item(ExtraDelightItems.DRIED_CHILI.get())
            .setHunger(4).setSaturation(1).setVegetables(1).setDecay(0.5)
            .save();

        newBuilder("bbq_sauce").item(ExtraDelightItems.BBQ_SAUCE.get())
            .setDecay(0.2).setSaturation(3).setHunger(2).setVegetables(1.5)
            .save();
    }

    /**
     * Builds an entry with a count of 4 from source; the name comes from the item's registry id
     * through m_135815_ rather than a hand-written string, so it carries no mixing_ingredients/
     * prefix.
     */
    private void cut4(RegistryObject<Item> result, Food source) {
        newBuilder(result.getId().m_135815_()).item(result.get()).slicedFrom(source, 4).save();
    }

}
