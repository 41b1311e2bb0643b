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

/**
 * Stone and metal pestles and spoons.
 */
public final class EDTFCItems {
    private EDTFCItems() {}

    /**
     * A separate register under the same namespace as EDTFCDecorations.ITEMS. It needs its own bus
     * registration, and ids must not clash.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "extradelighttfc");

    public static final RegistryObject<Item> STONE_PESTLE =
            ITEMS.register("pestle/stone",
                    () -> new TieredItem(TFCTiers.IGNEOUS_INTRUSIVE, new Item.Properties()));

    /**
     * Must stay below ITEMS, because static initialisation runs in declaration order and this
     * registers into it.
     */
    public static final Map<Metal.Default, RegistryObject<Item>> METAL_PESTLES = registerMetalPestles();

    /**
     * A plain Item with no tier, unlike the spoon it belongs with.
     */
    public static final RegistryObject<Item> STONE_SPOON_HEAD =
            ITEMS.register("spoon_head/stone",
                    () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STONE_SPOON =
            ITEMS.register("spoon/stone",
                    () -> new TieredItem(TFCTiers.IGNEOUS_INTRUSIVE, new Item.Properties()));

    public static final Map<Metal.Default, RegistryObject<Item>> METAL_SPOONS = registerMetalSpoons();

    private static Map<Metal.Default, RegistryObject<Item>> registerMetalSpoons() {
        Map<Metal.Default, RegistryObject<Item>> row = new EnumMap<>(Metal.Default.class);
        for (Metal.Default m : Metal.Default.values()) {
            // Metals without tools get no entry, so get returns null for them.
            if (!m.hasTools()) continue;
            // The id is "spoon/<metal m_7912_()>". Tier and rarity come from the metal.
            row.put(m, ITEMS.register("spoon/" + m.m_7912_(),
                    () -> new TieredItem(m.toolTier(), new Item.Properties().m_41497_(m.getRarity()))));
        }
        return Collections.unmodifiableMap(row);
    }

    private static Map<Metal.Default, RegistryObject<Item>> registerMetalPestles() {
        Map<Metal.Default, RegistryObject<Item>> row = new EnumMap<>(Metal.Default.class);
        for (Metal.Default m : Metal.Default.values()) {
            if (!m.hasTools()) continue;
            row.put(m, ITEMS.register("pestle/" + m.m_7912_(),
                    () -> new TieredItem(m.toolTier(), new Item.Properties().m_41497_(m.getRarity()))));
        }
        return Collections.unmodifiableMap(row);
    }

    /**
     * Stone items come first, then metal items in Metal.Default order via EnumMap.
     */
    public static void addCreativeItems(BuildCreativeModeTabContentsEvent e) {

        if (e.getTab() == ExtraDelightTabs.TAB.get()) {
            e.m_246326_(STONE_PESTLE.get());
            METAL_PESTLES.values().forEach(z -> e.m_246326_(z.get()));

            e.m_246326_(STONE_SPOON_HEAD.get());
            e.m_246326_(STONE_SPOON.get());
            METAL_SPOONS.values().forEach(z -> e.m_246326_(z.get()));
        }
    }

}
