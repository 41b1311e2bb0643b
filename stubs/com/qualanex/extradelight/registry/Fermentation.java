// Stand-in for ExtraDelight's fermentation items the mod names (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Fermentation {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ExtraDelight.MOD_ID);

    public static final RegistryObject<Item>
            CUCUMBER = item("cucumber"), CUCUMBER_SALAD = item("cucumber_salad"), GAZPACHO = item("gazpacho"),
            HOT_WINGS = item("hot_wings"), MORKOVCHA = item("morkovcha"), SALAMI_MIX = item("salami_mix"),
            SHIRAZI_SALAD = item("shirazi_salad");

    /**
     * Plain items with default properties: none is edible here, unlike ExtraDelight, whose dishes
     * are foods.
     */
    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
