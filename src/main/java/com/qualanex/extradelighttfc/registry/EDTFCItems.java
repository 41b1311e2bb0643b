/*
 * Registers stone and metal pestles and spoons, plus a stone spoon head, in an "extradelighttfc"
 * item register. The stone tools use TFC's IGNEOUS_INTRUSIVE tier. Each Metal.Default that has
 * tools gets one pestle and one spoon, using that metal's tool tier and rarity. addCreativeItems
 * adds all of them to ExtraDelight's creative tab.
 */
package com.qualanex.extradelighttfc.registry;

import com.qualanex.extradelight.registry.ExtraDelightTabs;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.dries007.tfc.common.TFCTiers;
import net.dries007.tfc.util.Metal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class EDTFCItems {
    private EDTFCItems() {}

    /**
     * Declared first because the static initialisers below register into it in text order. Moving
     * it lower would leave it null when they run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "extradelighttfc");

    public static final RegistryObject<Item> STONE_PESTLE =
            ITEMS.register("pestle/stone",
                    () -> new TieredItem(TFCTiers.IGNEOUS_INTRUSIVE, new Item.Properties()));

    /**
     * Filled during static initialisation. The map only has entries for metals that pass the
     * hasTools check.
     */
    public static final Map<Metal.Default, RegistryObject<Item>> METAL_PESTLES = registerMetalPestles();

    public static final RegistryObject<Item> STONE_SPOON_HEAD =
            ITEMS.register("spoon_head/stone",
                    () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STONE_SPOON =
            ITEMS.register("spoon/stone",
                    () -> new TieredItem(TFCTiers.IGNEOUS_INTRUSIVE, new Item.Properties()));

    public static final Map<Metal.Default, RegistryObject<Item>> METAL_SPOONS = registerMetalSpoons();

    private static Map<Metal.Default, RegistryObject<Item>> registerMetalSpoons() {
        Map<Metal.Default, RegistryObject<Item>> spoons = new EnumMap<>(Metal.Default.class);
        for (Metal.Default metal : Metal.Default.values()) {
            // Metals without tools are skipped, so METAL_SPOONS.get returns null for them.
            if (!metal.hasTools()) continue;
            // The id is "spoon/<metal's serialized name>". Tier and rarity come from the metal.
            spoons.put(metal, ITEMS.register("spoon/" + metal.m_7912_(),
                    () -> new TieredItem(metal.toolTier(), new Item.Properties().m_41497_(metal.getRarity()))));
        }
        return Collections.unmodifiableMap(spoons);
    }

    private static Map<Metal.Default, RegistryObject<Item>> registerMetalPestles() {
        Map<Metal.Default, RegistryObject<Item>> pestles = new EnumMap<>(Metal.Default.class);
        for (Metal.Default metal : Metal.Default.values()) {
            if (!metal.hasTools()) continue;
            // The id is "pestle/<serialized name>", the same pattern and skip rule as the spoons.
            pestles.put(metal, ITEMS.register("pestle/" + metal.m_7912_(),
                    () -> new TieredItem(metal.toolTier(), new Item.Properties().m_41497_(metal.getRarity()))));
        }
        return Collections.unmodifiableMap(pestles);
    }

    public static void addCreativeItems(BuildCreativeModeTabContentsEvent event) {

        // Compares by identity with ExtraDelight's tab, so other tabs are left untouched. The
        // stone pestle comes first, then metal pestles in enum order, then the spoon head, stone
        // spoon and metal spoons.
        if (event.getTab() == ExtraDelightTabs.TAB.get()) {
            event.m_246326_(STONE_PESTLE.get());
            METAL_PESTLES.values().forEach(pestle -> event.m_246326_(pestle.get()));

            event.m_246326_(STONE_SPOON_HEAD.get());
            event.m_246326_(STONE_SPOON.get());
            METAL_SPOONS.values().forEach(spoon -> event.m_246326_(spoon.get()));
        }
    }

}
