// Stand-in for Farmer's Delight's items, those the mod uses (host not served here; see README, stubs/).
package vectorwing.farmersdelight.common.registry;

import vectorwing.farmersdelight.FarmersDelight;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers eight items through one deferred register, each a plain Item with default properties,
 * unlike Farmer's Delight, where they are foods and drinks.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, FarmersDelight.MODID);

    public static final RegistryObject<Item> MELON_JUICE = item("melon_juice");
    public static final RegistryObject<Item> APPLE_CIDER = item("apple_cider");
    public static final RegistryObject<Item> TOMATO_SAUCE = item("tomato_sauce");
    public static final RegistryObject<Item> BEEF_PATTY = item("beef_patty");
    public static final RegistryObject<Item> RAW_PASTA = item("raw_pasta");
    public static final RegistryObject<Item> PASTA_WITH_MEATBALLS = item("pasta_with_meatballs");
    public static final RegistryObject<Item> PASTA_WITH_MUTTON_CHOP = item("pasta_with_mutton_chop");
    public static final RegistryObject<Item> SWEET_BERRY_COOKIE = item("sweet_berry_cookie");

    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
