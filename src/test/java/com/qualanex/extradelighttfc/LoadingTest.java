/*
 * Checks what the mod registers once loading is done, using Forge's registries and the booted
 * context. This covers per-wood decoration blocks and their block items, stone and metal tools, a
 * decaying feast block entity type, recipe serializers, item stack modifiers, a food trait and one
 * common config. It also checks which of the mod's items each creative tab holds and in what
 * order. Finally it checks how common setup adds the new wood blocks to block entity types that
 * ExtraDelight and Farmer's Delight already define. All three tests share one boot made before any
 * of them runs and only read the state it leaves.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.extradelight.common.blocks.RecipeFeastBlock;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightTabs;
import com.qualanex.extradelighttfc.common.recipe.DriedModifier;
import com.qualanex.extradelighttfc.common.recipe.PortionFoodModifier;
import com.qualanex.extradelighttfc.common.recipe.TFCDryingRecipe;
import com.qualanex.extradelighttfc.common.recipe.TFCMortarRecipe;
import com.qualanex.extradelighttfc.registry.EDTFCBlockEntityTypes;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations.Kind;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;
import com.qualanex.extradelighttfc.registry.EDTFCItems;
import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;
import com.qualanex.survivorsdelight.mixin.BlockEntityTypeAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import host.Launcher;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifiers;
import net.dries007.tfc.util.Metal;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;
import vectorwing.farmersdelight.common.registry.ModBlocks;

class LoadingTest {
    /**
     * Boot result shared by the tests; `context()` gives the registered configs and `tabs()` maps
     * each tab id to its item list.
     */
    static Launcher.Booted booted;

    @BeforeAll
    static void boot() throws Exception {
        // Runs once before all tests, so all tests share the same registries.
        booted = Launcher.boot(true, false);
    }

    /**
     * Looks up an item in this mod's namespace, so ids are given without a namespace.
     */
    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(ExtraDelightTFC.modLoc(path));
    }

    /**
     * Reads the blocks a block entity type accepts through the accessor interface; the cast only
     * succeeds if `BlockEntityType` implements that accessor at runtime.
     */
    private static Set<Block> validBlocks(BlockEntityType<?> type) {
        return ((BlockEntityTypeAccessor) type).getValidBlocks();
    }

    // The register step creates every block, item, type, serializer, modifier, trait and config value.
    @Test
    void registersContent() {
        for (Wood wood : Wood.values()) {
            List<String> ids = new ArrayList<>();
            // Ids take the form wood name, underscore, kind path, e.g. "<wood>_sink" for
            // `Kind.SINK`.
            for (Kind kind : Kind.values()) ids.add(wood.m_7912_() + "_" + kind.path);
            // Wallpaper ids take the form "<wood>_molded_<color>_wallpaper", one per dye color.
            for (DyeColor color : DyeColor.values()) ids.add(wood.m_7912_() + "_molded_" + color.m_41065_() + "_wallpaper");
            // `DyeColor` has 16 values, so reaching 24 per wood requires `Kind` to have exactly 8
            // values.
            assertEquals(24, ids.size());
            for (String id : ids) {
                Block block = ForgeRegistries.BLOCKS.getValue(ExtraDelightTFC.modLoc(id));
                // The block item under each id must wrap the very same block object registered
                // under that id; the cast throws if the item is not a `BlockItem`.
                assertSame(block, ((BlockItem) item(id)).m_40614_(), id);
            }
            // The `WOODS` table entry for the sink is the same object as the registry entry, so
            // code using the table and code using ids see one block.
            assertSame(EDTFCDecorations.WOODS.get(wood).get(Kind.SINK).get(),
                    ForgeRegistries.BLOCKS.getValue(ExtraDelightTFC.modLoc(wood.m_7912_() + "_sink")));
        }
        // Stone tools exist regardless of any metal, checked by key presence only.
        for (String id : List.of("pestle/stone", "spoon_head/stone", "spoon/stone")) assertTrue(ForgeRegistries.ITEMS.containsKey(ExtraDelightTFC.modLoc(id)), id);
        for (Metal.Default metal : Metal.Default.values()) {
            // A metal gets a tiered pestle and a tiered spoon exactly when `hasTools()` is true;
            // metals without tools must not resolve to a `TieredItem` under these ids.
            assertEquals(metal.hasTools(), item("pestle/" + metal.m_7912_()) instanceof TieredItem, metal.name());
            assertEquals(metal.hasTools(), item("spoon/" + metal.m_7912_()) instanceof TieredItem, metal.name());
        }

        // Collects every registered block that is a `RecipeFeastBlock`, whatever its namespace.
        List<Block> feasts = ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b instanceof RecipeFeastBlock).toList();
        // Without this the set equality below could pass with both sides empty.
        assertNotEquals(List.of(), feasts);
        // `Set.copyOf` ignores order and duplicates, so the decaying type must accept exactly the
        // feast blocks, no more and no fewer.
        assertEquals(Set.copyOf(feasts), validBlocks(EDTFCBlockEntityTypes.DECAY_RECIPE_FEAST.get()));
        // The type is registered under "recipe_feast_decaying" in the mod's namespace.
        assertSame(EDTFCBlockEntityTypes.DECAY_RECIPE_FEAST.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ExtraDelightTFC.modLoc("recipe_feast_decaying")));

        assertInstanceOf(TFCMortarRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.getValue(ExtraDelightTFC.modLoc("mortar")));
        assertInstanceOf(TFCDryingRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.getValue(ExtraDelightTFC.modLoc("drying")));
        // The id "dried" is used by both an item stack modifier and a food trait, in separate
        // registries.
        assertSame(DriedModifier.INSTANCE, ItemStackModifiers.get(ExtraDelightTFC.modLoc("dried")));
        assertSame(PortionFoodModifier.INSTANCE, ItemStackModifiers.get(ExtraDelightTFC.modLoc("portion_food")));
        assertSame(EDTFCFoodTraits.DRIED, FoodTrait.getTrait(ExtraDelightTFC.modLoc("dried")));

        // Only the first config in the booted context is checked.
        ModConfig config = booted.context().getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.type());
        assertSame(ExtraDelightTFCConfig.SPEC, config.spec());
        // Expects the value true, since nothing in the test sets it.
        assertEquals(true, ExtraDelightTFCConfig.OVEN_REQUIRES_SHEET.get());
    }

    // The decorations tab lists wood by wood, ExtraDelight's tab gets the tools in order.
    @Test
    void fillsCreativeTabs() {
        // Expected order for the decorations tab: for each wood in enum order, all kinds in `Kind`
        // order, then the 16 wallpapers in `DyeColor` order.
        List<Item> decorations = new ArrayList<>();
        for (Wood wood : Wood.values()) {
            for (Kind kind : Kind.values()) decorations.add(EDTFCDecorations.WOODS.get(wood).get(kind).get().m_5456_());
            for (DyeColor color : DyeColor.values()) decorations.add(EDTFCDecorations.WALLPAPERS.get(wood).get(color).get().m_5456_());
        }
        // Expected tool order: stone pestle, the metal pestles in the map's iteration order, stone
        // spoon head, stone spoon, then the metal spoons in map order.
        List<Item> tools = new ArrayList<>();
        tools.add(EDTFCItems.STONE_PESTLE.get());
        EDTFCItems.METAL_PESTLES.values().forEach(p -> tools.add(p.get()));
        tools.add(EDTFCItems.STONE_SPOON_HEAD.get());
        tools.add(EDTFCItems.STONE_SPOON.get());
        EDTFCItems.METAL_SPOONS.values().forEach(s -> tools.add(s.get()));

        // Each tab's list is first filtered to this mod's namespace, so items from other mods do
        // not affect the comparison.
        for (Map.Entry<ResourceLocation, List<Item>> tab : booted.tabs().entrySet()) {
            List<Item> ours = tab.getValue().stream()
                    .filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals(ExtraDelightTFC.MOD_ID)).toList();
            // Only two tabs may hold this mod's items; any other tab must hold none, with its id
            // as the failure message.
            if (tab.getKey().equals(EDTFCDecorations.TAB.getId())) assertEquals(decorations, ours);
            else if (tab.getKey().equals(ExtraDelightTabs.TAB.getId())) assertEquals(tools, ours);
            else assertEquals(List.of(), ours, tab.getKey().toString());
        }
        // The loop only compares tabs that exist, so this checks that the ExtraDelight tab, and
        // thus the tools comparison, was actually reached.
        assertTrue(booted.tabs().containsKey(ExtraDelightTabs.TAB.getId()));
    }

    // Common setup widens the host's block entity types and registers the bread heating rules.
    @Test
    void commonSetupExtendsHostTypes() {
        // Pairs a block entity type with a block it accepted before setup and the `Kind` whose
        // per-wood blocks setup should add to it.
        record Extended(BlockEntityType<?> type, Block earlier, Kind kind) {}
        for (Extended e : List.of(
                new Extended(ExtraDelightBlockEntities.KNIFE_BLOCK.get(), ExtraDelightBlocks.KNIFE_BLOCK.get(), Kind.KNIFE_BLOCK),
                new Extended(ExtraDelightBlockEntities.FOOD_DISPLAY.get(), ExtraDelightBlocks.FOOD_DISPLAY.get(), Kind.FOOD_DISPLAY),
                new Extended(ExtraDelightBlockEntities.FRUIT_BOWL.get(), ExtraDelightBlocks.FRUIT_BOWL.get(), Kind.FRUIT_BOWL),
                new Extended(ModBlockEntityTypes.CABINET.get(), ModBlocks.OAK_CABINET.get(), Kind.HALF_CABINET),
                new Extended(ExtraDelightBlockEntities.COUNTER_CABINET_BLOCK.get(), ExtraDelightBlocks.COUNTER_CABINET.get(), Kind.COUNTER_CABINET),
                new Extended(ExtraDelightBlockEntities.SINK_BLOCK.get(), ExtraDelightBlocks.SINK.get(), Kind.SINK))) {
            // For each pair, the set must keep the earlier block and gain every wood's block of
            // that kind.
            Set<Block> valid = validBlocks(e.type());
            assertTrue(valid.contains(e.earlier()), e.kind().name());
            for (Wood wood : Wood.values()) assertTrue(valid.contains(EDTFCDecorations.WOODS.get(wood).get(e.kind()).get()), e.kind() + " " + wood);
            // With N woods the size must be N + 1, the earlier block plus one per wood, so no
            // other blocks may be accepted.
            assertEquals(Wood.values().length + 1, valid.size(), e.kind().name());
        }

        // Looks up the cooked result for rye grain (second argument null) from the heating rules
        // registered at setup.
        ItemStack cooked = ExtraNutrientsAfterHeating.getRegisteredCooked(new ItemStack(TFCItems.FOOD.get(Food.RYE_GRAIN).get()), null);
        // Only the item is compared, not the count or any food data.
        assertSame(TFCItems.FOOD.get(Food.RYE_BREAD).get(), cooked.m_41720_());
    }
}
