// Stand-in for ExtraDelight's item registry: the items the mod names (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;
import com.qualanex.extradelight.common.items.ToolTipConsumableItem;
import com.qualanex.extradelight.common.items.corn.ShuckableCorn;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ExtraDelight.MOD_ID);

    public static final RegistryObject<Item>
            AGAR_AGAR = item("agar_agar"), AGAR_SHEETS = item("agar_sheets"),
            AGLIO_E_OLIO = item("aglio_e_olio"), AIOLI = item("aioli"), APPLE_COOKIE = item("apple_cookie"),
            APPLE_COOKIE_DOUGH = item("apple_cookie_dough"), APPLE_SLAW = item("apple_slaw"),
            BBQ_RIBS = item("bbq_ribs"), BEEF_WELLINGTON = item("beef_wellington"),
            BEET_MINT_SALAD = item("beet_mint_salad"), BOILED_EGG = item("boiled_egg"),
            BREAD_CRUMBS = item("bread_crumbs"), BUTTER = item("butter"),
            BUTTERED_PASTA = item("buttered_pasta"), CACTUS_SALAD = item("cactus_salad"),
            CARROT_SALAD = item("carrot_salad"), CHICKEN_ALFREDO = item("chicken_alfredo"),
            CHILI = item("chili"), COFFEE_JELLY = item("coffee_jelly"), COOKED_CACTUS = item("cooked_cactus"),
            COOKED_CORN = item("cooked_corn"), COOKED_PASTA = item("cooked_pasta"),
            CORN_COB = item("corn_cob"), CORN_HUSK = item("corn_husk"), CORN_SILK = item("corn_silk"),
            CROUTONS = item("croutons"), CURRYWURST = item("currywurst"), DRIED_CHILI = item("dried_chili"),
            DRIED_CORN_HUSK = item("dried_corn_husk"), EGG_SALAD = item("egg_salad"),
            EGG_YOLK = item("egg_yolk"), FISH_FLAKES = item("fish_flakes"), FISH_SALAD = item("fish_salad"),
            FRIED_BRAINS = item("fried_brains"), FROSTING_BLACK = item("frosting_black"),
            FROSTING_BLUE = item("frosting_blue"), FROSTING_BROWN = item("frosting_brown"),
            FROSTING_CYAN = item("frosting_cyan"), FROSTING_GRAY = item("frosting_gray"),
            FROSTING_GREEN = item("frosting_green"), FROSTING_LIGHT_BLUE = item("frosting_light_blue"),
            FROSTING_LIGHT_GRAY = item("frosting_light_gray"), FROSTING_LIME = item("frosting_lime"),
            FROSTING_MAGENTA = item("frosting_magenta"), FROSTING_ORANGE = item("frosting_orange"),
            FROSTING_PINK = item("frosting_pink"), FROSTING_PURPLE = item("frosting_purple"),
            FROSTING_RED = item("frosting_red"), FROSTING_WHITE = item("frosting_white"),
            FROSTING_YELLOW = item("frosting_yellow"), FURIKAKE = item("furikake"), GINGER = item("ginger"),
            GINGERBREAD_ALEX = item("gingerbread_alex"), GINGERBREAD_COOKIE = item("gingerbread_cookie"),
            GINGERBREAD_COOKIE_DOUGH = item("gingerbread_cookie_dough"),
            GINGERBREAD_CREEPER = item("gingerbread_creeper"),
            GINGERBREAD_DIAMOND = item("gingerbread_diamond"),
            GINGERBREAD_EMERALD = item("gingerbread_emerald"),
            GINGERBREAD_PICKAXE = item("gingerbread_pickaxe"), GINGERBREAD_STEVE = item("gingerbread_steve"),
            GINGERBREAD_SWORD = item("gingerbread_sword"), GINGERBREAD_VILLAGER = item("gingerbread_villager"),
            GRATED_CARROT = item("grated_carrot"), GRATED_GARLIC = item("grated_garlic"),
            GRATED_GINGER = item("grated_ginger"), GRATED_POTATO = item("grated_potato"),
            GRATER = item("grater"), GUMMIES = item("gummies"), HAGGIS = item("haggis"),
            HAZELNUTS = item("hazelnuts"), LASAGNA_NOODLES = item("lasagna_noodles"),
            LIVER_ONIONS = item("liver_onions"), MACARONI = item("macaroni"),
            MALLOW_POWDER = item("mallow_powder"), MALLOW_ROOT = item("mallow_root"),
            MARSHMALLOW = item("marshmallow"), MINT = item("mint"), MINT_LAMB = item("mint_lamb"),
            NOUGAT = item("nougat"), NUT_BUTTER_COOKIE = item("nut_butter_cookie"),
            NUT_BUTTER_COOKIE_DOUGH = item("nut_butter_cookie_dough"), OXTAIL_SOUP = item("oxtail_soup"),
            PASTA_ALFREDO = item("pasta_alfredo"), PASTA_TOMATO = item("pasta_tomato"),
            PEANUTS = item("peanuts"), PENNE = item("penne"), POPCORN = item("popcorn"),
            PORK_AND_APPLES = item("pork_and_apples"), POTATO_SALAD = item("potato_salad"),
            POTATO_STICKS = item("potato_sticks"), PULLED_PORK_SANDWICH = item("pulled_pork_sandwich"),
            PUMPKIN_COOKIE = item("pumpkin_cookie"), PUMPKIN_COOKIE_DOUGH = item("pumpkin_cookie_dough"),
            RACK_LAMB = item("rack_lamb"), RAW_GINGERBREAD_ALEX = item("raw_gingerbread_alex"),
            RAW_GINGERBREAD_CREEPER = item("raw_gingerbread_creeper"),
            RAW_GINGERBREAD_DIAMOND = item("raw_gingerbread_diamond"),
            RAW_GINGERBREAD_EMERALD = item("raw_gingerbread_emerald"),
            RAW_GINGERBREAD_PICKAXE = item("raw_gingerbread_pickaxe"),
            RAW_GINGERBREAD_STEVE = item("raw_gingerbread_steve"),
            RAW_GINGERBREAD_SWORD = item("raw_gingerbread_sword"),
            RAW_GINGERBREAD_VILLAGER = item("raw_gingerbread_villager"),
            RAW_SUGAR_COOKIE_ALEX = item("raw_sugar_cookie_alex"),
            RAW_SUGAR_COOKIE_CREEPER = item("raw_sugar_cookie_creeper"),
            RAW_SUGAR_COOKIE_DIAMOND = item("raw_sugar_cookie_diamond"),
            RAW_SUGAR_COOKIE_EMERALD = item("raw_sugar_cookie_emerald"),
            RAW_SUGAR_COOKIE_PICKAXE = item("raw_sugar_cookie_pickaxe"),
            RAW_SUGAR_COOKIE_STEVE = item("raw_sugar_cookie_steve"),
            RAW_SUGAR_COOKIE_SWORD = item("raw_sugar_cookie_sword"),
            RAW_SUGAR_COOKIE_VILLAGER = item("raw_sugar_cookie_villager"),
            ROASTED_GARLIC = item("roasted_garlic"), ROASTED_HAZELNUTS = item("roasted_hazelnuts"),
            ROASTED_PEANUTS = item("roasted_peanuts"), SALAD = item("salad"),
            SAUSAGE_ROLL = item("sausage_roll"), SEAWEED_SALAD = item("seaweed_salad"), SHEET = item("sheet"),
            SLICED_APPLE = item("sliced_apple"), SLICED_ONION = item("sliced_onion"),
            SLICED_POTATO = item("sliced_potato"), SLICED_TOMATO = item("sliced_tomato"),
            STIFF_PEAKS = item("stiff_peaks"), STUFFED_HEART = item("stuffed_heart"),
            SUGAR_COOKIE = item("sugar_cookie"), SUGAR_COOKIE_ALEX = item("sugar_cookie_alex"),
            SUGAR_COOKIE_CREEPER = item("sugar_cookie_creeper"),
            SUGAR_COOKIE_DIAMOND = item("sugar_cookie_diamond"),
            SUGAR_COOKIE_DOUGH = item("sugar_cookie_dough"),
            SUGAR_COOKIE_EMERALD = item("sugar_cookie_emerald"),
            SUGAR_COOKIE_PICKAXE = item("sugar_cookie_pickaxe"),
            SUGAR_COOKIE_STEVE = item("sugar_cookie_steve"), SUGAR_COOKIE_SWORD = item("sugar_cookie_sword"),
            SUGAR_COOKIE_VILLAGER = item("sugar_cookie_villager"),
            SWEET_BERRY_COOKIE_DOUGH = item("sweet_berry_cookie_dough"), WHISK = item("whisk");

    // Bottled fluids: consumable, leaving a glass bottle.
    public static final RegistryObject<Item>
            MAYO = bottle("mayo"), EGG_MIX = bottle("egg_mix"), WHIPPED_CREAM = bottle("whipped_cream"),
            EGG_WHITE = bottle("egg_white"), PEANUT_BUTTER_BOTTLE = bottle("peanut_butter_bottle"),
            BBQ_SAUCE = bottle("bbq_sauce"), ORANGE_JUICE = bottle("orange_juice"),
            LEMON_JUICE = bottle("lemon_juice"), LIME_JUICE = bottle("lime_juice"),
            COOKING_OIL = bottle("cooking_oil");

    // Block items of ExtraDelightBlocks.
    public static final RegistryObject<Item>
            JUICER = block("juicer", ExtraDelightBlocks.JUICER),
            MIXING_BOWL = block("mixing_bowl", ExtraDelightBlocks.MIXING_BOWL),
            OVEN = block("oven", ExtraDelightBlocks.OVEN),
            MORTAR_STONE = block("mortar_stone", ExtraDelightBlocks.MORTAR_STONE),
            BBQ_RIBS_FEAST_ITEM = block("bbq_ribs_feast", ExtraDelightBlocks.BBQ_RIBS_FEAST),
            BEEF_WELLINGTON_FEAST_ITEM = block("beef_wellington_feast", ExtraDelightBlocks.BEEF_WELLINGTON_FEAST),
            HAGGIS_FEAST_ITEM = block("haggis_feast", ExtraDelightBlocks.HAGGIS_FEAST),
            MINT_LAMB_FEAST = block("mint_lamb_feast", ExtraDelightBlocks.MINT_LAMB_FEAST),
            PORK_AND_APPLES_FEAST = block("pork_and_apples_feast", ExtraDelightBlocks.PORK_AND_APPLES_FEAST),
            PULLED_PORK_FEAST_ITEM = block("pulled_pork_feast", ExtraDelightBlocks.PULLED_PORK_FEAST),
            RACK_LAMB_FEAST_ITEM = block("rack_lamb_feast", ExtraDelightBlocks.RACK_LAMB_FEAST),
            SALAD_FEAST_ITEM = block("salad_feast", ExtraDelightBlocks.SALAD_FEAST);

    public static final RegistryObject<Item> UNSHUCKED_CORN = ITEMS.register("unshucked_corn", () -> new ShuckableCorn(new Item.Properties()));

    /**
     * Every entry made here is a plain Item with default properties, so the dishes and ingredients
     * in this stub have no food values and cannot be eaten, unlike ExtraDelight, which registers
     * many of them as foods.
     */
    static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    private static RegistryObject<Item> bottle(String name) {
        return ITEMS.register(name, () -> new ToolTipConsumableItem(new Item.Properties().m_41495_(Items.f_42590_)));
    }

    private static RegistryObject<Item> block(String name, RegistryObject<? extends Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
