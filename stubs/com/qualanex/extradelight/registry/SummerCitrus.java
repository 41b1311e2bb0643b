// Stand-in for ExtraDelight's summer citrus items the mod names (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SummerCitrus {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ExtraDelight.MOD_ID);

    public static final RegistryObject<Item>
            CITRUS_ONION_SALAD = item("citrus_onion_salad"), DALGONA_COFFEE = item("dalgona_coffee"),
            ETON_MESS = item("eton_mess"), GRAPEFRUIT = item("grapefruit"),
            GRAPEFRUIT_BEETROOT_SALAD = item("grapefruit_beetroot_salad"), LEMONADE = item("lemonade"),
            LEMON_ZEST = item("lemon_zest"), LIME = item("lime"), LIMEADE = item("limeade"),
            MELON_FRUIT_SALAD_ITEM = item("melon_fruit_salad"), MELON_FRUIT_SALAD_SERVING = item("melon_fruit_salad_serving"),
            MELON_GAZPACHO = item("melon_gazpacho"), MERINGUE = item("meringue"), ORANGE = item("orange"),
            ORANGEADE = item("orangeade"), THAI_MELON_SALAD = item("thai_melon_salad");

    /**
     * Plain items with default properties: none is edible or drinkable here, unlike ExtraDelight's
     * foods and drinks of these names.
     */
    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
