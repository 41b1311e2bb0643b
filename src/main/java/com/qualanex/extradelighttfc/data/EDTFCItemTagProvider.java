package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.data.tags.ExtraDelightTags;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.Fermentation;
import com.qualanex.extradelight.registry.SummerCitrus;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.extradelighttfc.registry.EDTFCItems;
import com.qualanex.extradelighttfc.util.FoodUtils;

import java.util.EnumSet;
import java.util.concurrent.CompletableFuture;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vectorwing.farmersdelight.common.registry.ModItems;
import vectorwing.farmersdelight.common.tag.ModTags;

/**
 * Item tag provider whose superclass keeps one builder per tag key, so repeated m_206424_ calls
 * for the same key keep adding to the same tag and a tag's entries may be spread across the
 * method.
 */
public class EDTFCItemTagProvider extends ItemTagsProvider {

    /**
     * Hands every argument unchanged to ItemTagsProvider; the blockTags future is the lookup that
     * the block-to-item copy calls in m_6577_ draw their entries from, and existingFileHelper may
     * be null.
     */
    public EDTFCItemTagProvider(PackOutput packOutput,
                             CompletableFuture<HolderLookup.Provider> lookupProvider,
                             CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                             String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput, lookupProvider, blockTags, modId, existingFileHelper);
    }

    /**
     * Shorthand used at the end of m_6577_ that resolves the RegistryObject and adds its item to
     * DYNAMIC_FOOD; get() fails if the object has not been registered yet, so this is only valid
     * during data generation after registration.
     */
    private void addDynamicFood(RegistryObject<Item> item) {
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(item.get());
    }

    /**
     * Fills all item tags of this provider in a single pass, with no state kept between calls
     * apart from the superclass builders. Order matters only for readability, since later
     * additions to the same key append to the entries already there.
     */
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The three corn by-products go into TFC's low-value brown compost tag, while the dried
        // husk alone is placed in the ordinary brown compost tag.
        this.m_206424_(TFCTags.Items.COMPOST_BROWNS_LOW).m_255179_(
                ExtraDelightItems.CORN_SILK.get(),
                ExtraDelightItems.CORN_HUSK.get(),
                ExtraDelightItems.CORN_COB.get()
        );
        this.m_206424_(TFCTags.Items.COMPOST_BROWNS).m_255245_(
                ExtraDelightItems.DRIED_CORN_HUSK.get()
        );
        // Copies three block tags (two vanilla, one Forge wooden fences) into their item
        // counterparts; these entries come from the block tag lookup passed to the constructor, so
        // a block tag generated empty yields an empty item tag.
        this.m_206421_(BlockTags.f_13039_, ItemTags.f_13147_);
        this.m_206421_(BlockTags.f_13098_, ItemTags.f_13176_);
        this.m_206421_(Tags.Blocks.FENCES_WOODEN, Tags.Items.FENCES_WOODEN);
        // Farmer's Delight's knife tag nests TFC's whole knife tag by reference, so knives later
        // added to the TFC tag count without changing this file.
        this.m_206424_(ModTags.Items.KNIVES).m_206428_(TFCTags.Items.KNIVES);
        // The Forge fruit tag likewise nests this mod's TFC fruit tag rather than listing fruits
        // one by one.
        this.m_206424_(EDTFCTags.FORGE_FRUITS).m_206428_(EDTFCTags.TFC_FRUITS);
        // Builds the shared forge:spoons key locally; every spoon below is added both to it and to
        // Extra Delight's own SPOONS tag so either lookup finds the same tools.
        TagKey<Item> spoons = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "spoons"));
        this.m_206424_(ExtraDelightTags.SPOONS).m_255245_(EDTFCItems.STONE_SPOON.get());
        this.m_206424_(spoons).m_255245_(EDTFCItems.STONE_SPOON.get());
        // Each value of METAL_SPOONS receives the same pair of tags as the stone spoon, so adding
        // a metal to that map is enough to tag its spoon.
        EDTFCItems.METAL_SPOONS.values().forEach((item) -> {
            this.m_206424_(ExtraDelightTags.SPOONS).m_255245_(item.get());
            this.m_206424_(spoons).m_255245_(item.get());
        });
        // Each COOKIES entry puts both its dough and its baked item into DYNAMIC_FOOD and
        // COOKIE_BAKING_ITEMS, but only the dough goes into EXTRA_NUTRIENT_AFTER_HEATING.
        for (DoughProcessingRecipes.Cookie cookie : DoughProcessingRecipes.COOKIES) {
            this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255179_(cookie.dough().get(), cookie.baked().get());
            this.m_206424_(EDTFCTags.COOKIE_BAKING_ITEMS).m_255179_(cookie.dough().get(), cookie.baked().get());
            this.m_206424_(EDTFCTags.EXTRA_NUTRIENT_AFTER_HEATING).m_255245_(cookie.dough().get());
        }

        // Farmer's Delight raw pasta and the three Extra Delight pasta shapes join DYNAMIC_FOOD.
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255179_(
                ModItems.RAW_PASTA.get(),
                ExtraDelightItems.MACARONI.get(),
                ExtraDelightItems.PENNE.get(),
                ExtraDelightItems.LASAGNA_NOODLES.get()
        );
        // Extra Delight's six cookie doughs also receive EXTRA_NUTRIENT_AFTER_HEATING, alongside
        // the COOKIES doughs handled in the loop above.
        this.m_206424_(EDTFCTags.EXTRA_NUTRIENT_AFTER_HEATING).m_255179_(
                ExtraDelightItems.APPLE_COOKIE_DOUGH.get(),
                ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH.get(),
                ExtraDelightItems.NUT_BUTTER_COOKIE_DOUGH.get(),
                ExtraDelightItems.PUMPKIN_COOKIE_DOUGH.get(),
                ExtraDelightItems.SUGAR_COOKIE_DOUGH.get(),
                ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH.get()
        );

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/flour"))).m_206428_(
                ItemTags.create(ResourceLocation.m_135820_("tfc:foods/flour")));
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/sweetener"))).m_206428_(
                ItemTags.create(ResourceLocation.m_135820_("tfc:sweetener")));
        // mixing/eggs holds one vanilla item directly and references a tag from another mod's
        // namespace optionally, so the generated tag still loads when that mod is not installed.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/eggs"))).m_255245_(
                Items.f_42521_);
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/eggs")))
                .m_176841_(ResourceLocation.m_135820_("firmalife:foods/raw_eggs"));

        // mixing/butter takes Extra Delight's butter plus a single optional entry from another
        // mod, which is skipped at load time if that item does not exist.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/butter"))).m_255245_(
                ExtraDelightItems.BUTTER.get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/butter")))
                .m_176839_(ResourceLocation.m_135820_("firmalife:food/butter"));

        // Berry pool built from eleven TFC berries, one call each; TFCItems.FOOD maps each Food
        // constant to a RegistryObject whose get() yields the item.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.BLACKBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.RASPBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.BLUEBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.ELDERBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.BUNCHBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.GOOSEBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.SNOWBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.CLOUDBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.STRAWBERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.WINTERGREEN_BERRY).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/berries"))).m_255245_(
                TFCItems.FOOD.get(Food.CRANBERRY).get());

        // Cooked fish pool lists eleven TFC items, including cooked shellfish and calamari, which
        // are not part of the cookedFish set used further down.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_COD).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_TROPICAL_FISH).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_BLUEGILL).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_CRAPPIE).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_LAKE_TROUT).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_LARGEMOUTH_BASS).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_RAINBOW_TROUT).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_SALMON).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_SMALLMOUTH_BASS).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_SHELLFISH).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_fish"))).m_255245_(
                TFCItems.FOOD.get(Food.COOKED_CALAMARI).get());

        // Cheese pool combines TFC cheese with an optional tag reference, so a missing source mod
        // leaves only the TFC item.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cheese"))).m_255245_(
                TFCItems.FOOD.get(Food.CHEESE).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cheese")))
                .m_176841_(ResourceLocation.m_135820_("firmalife:foods/cheeses"));

        // Starts mixing/boiled_eggs with Extra Delight's boiled egg; TFC's boiled egg is appended
        // to the same tag later in the method.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/boiled_eggs")))
                .m_255245_(ExtraDelightItems.BOILED_EGG.get());

        // Cooked meat and vegetable pools nest the matching TFC food tags wholesale instead of
        // listing items.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cooked_meat")))
                .m_206428_(ItemTags.create(ResourceLocation.m_135820_("tfc:foods/cooked_meats")));
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/vegetables")))
                .m_206428_(ItemTags.create(ResourceLocation.m_135820_("tfc:foods/vegetables")));

        // The produce pools from here to mixing/chili pair a TFC whole item with Extra Delight's
        // sliced or grated form where one exists, so a recipe accepts any of them; for example
        // mixing/potato ends up with the whole, sliced and grated potato.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/apple")))
                .m_255245_(TFCItems.FOOD.get(Food.RED_APPLE).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/apple")))
                .m_255245_(TFCItems.FOOD.get(Food.GREEN_APPLE).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/apple")))
                .m_255245_(ExtraDelightItems.SLICED_APPLE.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/onion")))
                .m_255245_(TFCItems.FOOD.get(Food.ONION).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/onion")))
                .m_255245_(ExtraDelightItems.SLICED_ONION.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/tomato")))
                .m_255245_(TFCItems.FOOD.get(Food.TOMATO).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/tomato")))
                .m_255245_(ExtraDelightItems.SLICED_TOMATO.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/potato")))
                .m_255245_(TFCItems.FOOD.get(Food.POTATO).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/potato")))
                .m_255245_(ExtraDelightItems.SLICED_POTATO.get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/potato")))
                .m_255245_(ExtraDelightItems.GRATED_POTATO.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/carrot")))
                .m_255245_(TFCItems.FOOD.get(Food.CARROT).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/carrot")))
                .m_255245_(ExtraDelightItems.GRATED_CARROT.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/garlic")))
                .m_255245_(TFCItems.FOOD.get(Food.GARLIC).get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/garlic")))
                .m_255245_(ExtraDelightItems.GRATED_GARLIC.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cabbage")))
                .m_255245_(TFCItems.FOOD.get(Food.CABBAGE).get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/beetroot")))
                .m_255245_(TFCItems.FOOD.get(Food.BEET).get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/melon")))
                .m_255245_(TFCItems.FOOD.get(Food.MELON_SLICE).get());

        // mixing/orange starts with the SummerCitrus orange; TFC's orange is appended to the same
        // tag further down.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/orange")))
                .m_255245_(SummerCitrus.ORANGE.get());

        // Lemon comes only from TFC, while lime and grapefruit below come only from SummerCitrus.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/lemon")))
                .m_255245_(TFCItems.FOOD.get(Food.LEMON).get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/lime")))
                .m_255245_(SummerCitrus.LIME.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/grapefruit")))
                .m_255245_(SummerCitrus.GRAPEFRUIT.get());

        // Cucumber comes from Fermentation, while ginger (whole and grated) and chili come from
        // Extra Delight.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/cucumber")))
                .m_255245_(Fermentation.CUCUMBER.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/ginger")))
                .m_255245_(ExtraDelightItems.GINGER.get());
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/ginger")))
                .m_255245_(ExtraDelightItems.GRATED_GINGER.get());

        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/chili")))
                .m_255245_(ExtraDelightItems.CHILI.get());

        // Items from Extra Delight, SummerCitrus and Fermentation join DYNAMIC_FOOD one call at a
        // time, including all sixteen frosting colours; the four cookie doughs listed here are
        // also tagged by the block at the top.
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.AGLIO_E_OLIO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.AIOLI.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.APPLE_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.APPLE_SLAW.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.BEET_MINT_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.BUTTERED_PASTA.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.CACTUS_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.CARROT_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.CHICKEN_ALFREDO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.CITRUS_ONION_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.COFFEE_JELLY.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.CUCUMBER_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.DALGONA_COFFEE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.EGG_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.ETON_MESS.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FISH_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_BLACK.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_BLUE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_BROWN.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_CYAN.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_GRAY.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_GREEN.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_LIGHT_BLUE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_LIGHT_GRAY.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_LIME.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_MAGENTA.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_ORANGE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_PINK.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_PURPLE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_RED.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_WHITE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FROSTING_YELLOW.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.FURIKAKE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.GAZPACHO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.GRAPEFRUIT_BEETROOT_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.GUMMIES.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.HOT_WINGS.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.LEMONADE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.LIMEADE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.MARSHMALLOW.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.MELON_FRUIT_SALAD_ITEM.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.MELON_GAZPACHO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.MORKOVCHA.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.NOUGAT.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.NUT_BUTTER_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.ORANGEADE.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.PASTA_ALFREDO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.PASTA_TOMATO.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.POTATO_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.PULLED_PORK_FEAST_ITEM.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.PUMPKIN_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.SALAD_FEAST_ITEM.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.SALAMI_MIX.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.SEAWEED_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(Fermentation.SHIRAZI_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.STIFF_PEAKS.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.THAI_MELON_SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(ExtraDelightItems.SALAD.get());
        this.m_206424_(EDTFCTags.DYNAMIC_FOOD).m_255245_(SummerCitrus.MELON_FRUIT_SALAD_SERVING.get());

        // TFC's boiled egg joins the Extra Delight one already placed in mixing/boiled_eggs.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/boiled_eggs")))
                .m_255245_(TFCItems.FOOD.get(Food.BOILED_EGG).get());

        // mixing/egg_or_yolk nests mixing/eggs and adds the yolk, so it matches everything
        // mixing/eggs matches, optional entries included, plus EGG_YOLK.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/egg_or_yolk")))
                .m_206428_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/eggs")))
                .m_255245_(ExtraDelightItems.EGG_YOLK.get());

        // TFC's orange completes mixing/orange next to the SummerCitrus orange added earlier.
        this.m_206424_(ItemTags.create(ExtraDelightTFC.modLoc("mixing/orange")))
                .m_255245_(TFCItems.FOOD.get(Food.ORANGE).get());

        // Nine cooked freshwater and sea fish; cooked shellfish and calamari are not in this set.
        EnumSet<Food> cookedFish = EnumSet.of(Food.COOKED_COD, Food.COOKED_TROPICAL_FISH,
                Food.COOKED_BLUEGILL, Food.COOKED_CRAPPIE, Food.COOKED_LAKE_TROUT, Food.COOKED_LARGEMOUTH_BASS,
                Food.COOKED_RAINBOW_TROUT, Food.COOKED_SALMON, Food.COOKED_SMALLMOUTH_BASS);
        // EnumSet.range takes every Food constant declared from COOKED_BEEF through
        // COOKED_SMALLMOUTH_BASS inclusive, by declaration order, so its contents follow the
        // ordering of the Food enum; removing the nine fish leaves the other constants in that
        // span. Entries of cookedFish outside the range are simply ignored by removeAll.
        EnumSet<Food> cookedMeats = EnumSet.range(Food.COOKED_BEEF, Food.COOKED_SMALLMOUTH_BASS);
        cookedMeats.removeAll(cookedFish);
        // DRYABLE_FOODS nests the TFC fruit tag and tfc:foods/raw_meats, then receives each
        // remaining cooked non-fish item individually on the next line.
        this.m_206424_(EDTFCTags.DRYABLE_FOODS)
                .m_206428_(EDTFCTags.TFC_FRUITS)
                .m_206428_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "foods/raw_meats")));
        cookedMeats.forEach(food -> this.m_206424_(EDTFCTags.DRYABLE_FOODS).m_255245_(TFCItems.FOOD.get(food).get()));
        // Only the nine cookedFish items become FISH_FLAKES_INPUTS, so the shellfish and calamari
        // present in mixing/cooked_fish are not inputs here.
        cookedFish.forEach(food -> this.m_206424_(EDTFCTags.FISH_FLAKES_INPUTS).m_255245_(TFCItems.FOOD.get(food).get()));
        // Seaweed paste takes the two dried sea plants from TFC.
        this.m_206424_(EDTFCTags.SEAWEED_PASTE_INPUTS)
                .m_255179_(TFCItems.FOOD.get(Food.DRIED_SEAWEED).get(), TFCItems.FOOD.get(Food.DRIED_KELP).get());

        // Pestles follow the spoon pattern: the stone pestle plus every METAL_PESTLES value, but
        // only Extra Delight's PESTLES tag is filled.
        this.m_206424_(ExtraDelightTags.PESTLES).m_255245_(EDTFCItems.STONE_PESTLE.get());
        EDTFCItems.METAL_PESTLES.values().forEach(item -> {
            this.m_206424_(ExtraDelightTags.PESTLES).m_255245_(item.get());
        });

        // Each PROCESSED_* tag receives the raw TFC item returned by FoodUtils.getFoodItem; the
        // apple tag passes both apple variants through one call.
        this.m_206424_(EDTFCTags.PROCESSED_ONION).m_255245_(FoodUtils.getFoodItem(Food.ONION));
        this.m_206424_(EDTFCTags.PROCESSED_TOMATO).m_255245_(FoodUtils.getFoodItem(Food.TOMATO));
        this.m_206424_(EDTFCTags.PROCESSED_POTATO).m_255245_(FoodUtils.getFoodItem(Food.POTATO));
        this.m_206424_(EDTFCTags.PROCESSED_APPLE).m_255179_(FoodUtils.getFoodItem(Food.RED_APPLE, Food.GREEN_APPLE));

        // Meat dishes and their feast forms are added to DYNAMIC_FOOD through the helper, each
        // resolved from its RegistryObject at this point.
        addDynamicFood(ExtraDelightItems.SAUSAGE_ROLL);
        addDynamicFood(ExtraDelightItems.LIVER_ONIONS);
        addDynamicFood(ExtraDelightItems.STUFFED_HEART);
        addDynamicFood(ExtraDelightItems.FRIED_BRAINS);
        addDynamicFood(ExtraDelightItems.OXTAIL_SOUP);
        addDynamicFood(ExtraDelightItems.BBQ_RIBS_FEAST_ITEM);
        addDynamicFood(ExtraDelightItems.BBQ_RIBS);
        addDynamicFood(ExtraDelightItems.RACK_LAMB);
        addDynamicFood(ExtraDelightItems.RACK_LAMB_FEAST_ITEM);
        addDynamicFood(ExtraDelightItems.HAGGIS_FEAST_ITEM);
        addDynamicFood(ExtraDelightItems.HAGGIS);
        addDynamicFood(ExtraDelightItems.BEEF_WELLINGTON_FEAST_ITEM);
        addDynamicFood(ExtraDelightItems.BEEF_WELLINGTON);
        addDynamicFood(ExtraDelightItems.MINT_LAMB_FEAST);
        addDynamicFood(ExtraDelightItems.MINT_LAMB);
        addDynamicFood(ExtraDelightItems.CURRYWURST);
        addDynamicFood(ExtraDelightItems.PULLED_PORK_FEAST_ITEM);
        addDynamicFood(ExtraDelightItems.PULLED_PORK_SANDWICH);
        addDynamicFood(ExtraDelightItems.PORK_AND_APPLES);
        addDynamicFood(ExtraDelightItems.PORK_AND_APPLES_FEAST);
    }
}
