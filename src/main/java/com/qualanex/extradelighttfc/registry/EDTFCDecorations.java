/*
 * Registers, for every TFC Wood, one block per Kind and one molded wallpaper block per DyeColor,
 * each with a BlockItem of the same id, in deferred registers under "extradelighttfc".
 * register(IEventBus) attaches the tab, block and item registers to the mod bus and adds two
 * listeners. commonSetup adds the new blocks to the valid-block sets of existing ExtraDelight and
 * Farmer's Delight block entity types, so those blocks can host the matching block entities.
 * creativeItems lists every block in the wood_decorations tab. WOODS and WALLPAPERS are filled
 * during static initialisation, which registers entries into BLOCKS and ITEMS.
 */
package com.qualanex.extradelighttfc.registry;

import com.qualanex.extradelight.common.aethetics.MoldingBlock;
import com.qualanex.extradelight.common.aethetics.StepStoolBlock;
import com.qualanex.extradelight.common.blocks.HalfCabinetBlock;
import com.qualanex.extradelight.common.complex.cabinet.countercabinet.CounterCabinetBlock;
import com.qualanex.extradelight.common.complex.cabinet.sink.SinkCabinetBlock;
import com.qualanex.extradelight.common.complex.displays.food.FoodDisplayBlock;
import com.qualanex.extradelight.common.complex.displays.knife.KnifeBlock;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelighttfc.common.WoodenFruitBowlBlock;
import com.qualanex.survivorsdelight.mixin.BlockEntityTypeAccessor;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;

public final class EDTFCDecorations {
    private EDTFCDecorations() {}

    /**
     * Each constant yields one block per Wood, with id "<wood>_<path>". The total is
     * Wood.values().length times 8.
     */
    public enum Kind {
        STEP_STOOL("step_stool", StepStoolBlock::new),
        KNIFE_BLOCK("knife_block", KnifeBlock::new),
        FOOD_DISPLAY("food_display", FoodDisplayBlock::new),
        /**
         * Unlike the other constants, this builds a plain FenceBlock from a vanilla block's
         * properties. This constant and STEP_STOOL get no block entity type in commonSetup.
         */
        DRIED_CORN_FENCE("dried_corn_fence", () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_))),
        FRUIT_BOWL("fruit_bowl", WoodenFruitBowlBlock::new),
        HALF_CABINET("half_cabinet", HalfCabinetBlock::new),
        COUNTER_CABINET("counter_cabinet", CounterCabinetBlock::new),
        SINK("sink", SinkCabinetBlock::new);

        public final String path;
        /**
         * Handed to BLOCKS.register once per wood. The register calls it when blocks are
         * registered, so each wood gets its own Block instance.
         */
        private final Supplier<Block> factory;

        Kind(String path, Supplier<Block> factory) {
            this.path = path;
            this.factory = factory;
        }
    }

    /**
     * Static fields are initialised in text order, so BLOCKS and ITEMS must stay above WOODS and
     * WALLPAPERS. Otherwise register(String, Supplier) would run against a null register.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "extradelighttfc");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "extradelighttfc");

    //ALL BLOCKS
    public static final Map<Wood, Map<Kind, RegistryObject<Block>>> WOODS = registerWoods();
    public static final Map<Wood, Map<DyeColor, RegistryObject<Block>>> WALLPAPERS = registerWallpapers();

    /**
     * EnumMaps iterate in declaration order, so the creative tab lists woods in Wood order and
     * kinds in Kind order. Example: for a wood whose serialized name is oak, KNIFE_BLOCK gets the
     * id "oak_knife_block".
     */
    private static Map<Wood, Map<Kind, RegistryObject<Block>>> registerWoods() {
        Map<Wood, Map<Kind, RegistryObject<Block>>> result = new EnumMap<>(Wood.class);

        for (Wood wood : Wood.values()) {
            Map<Kind, RegistryObject<Block>> row = new EnumMap<>(Kind.class);
            for (Kind kind : Kind.values()) {
                String id = wood.m_7912_() + "_" + kind.path;
                row.put(kind, register(id, kind.factory));
            }
            // Each row is wrapped read-only, as is the outer map, so callers cannot add or remove
            // blocks after registration.
            result.put(wood, Collections.unmodifiableMap(row));
        }

        return Collections.unmodifiableMap(result);
    }

    private static Map<Wood, Map<DyeColor, RegistryObject<Block>>> registerWallpapers() {
        Map<Wood, Map<DyeColor, RegistryObject<Block>>> result = new EnumMap<>(Wood.class);

        for (Wood wood : Wood.values()) {
            Map<DyeColor, RegistryObject<Block>> row = new EnumMap<>(DyeColor.class);
            for (DyeColor color : DyeColor.values()) {
                // Example: a wood named oak with a colour named red gives
                // "oak_molded_red_wallpaper". All colours share one vanilla block's properties.
                String id = wood.m_7912_() + "_molded_" + color.m_41065_() + "_wallpaper";
                row.put(color, register(id,
                        () -> new MoldingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))
                ));
            }
            result.put(wood, Collections.unmodifiableMap(row));
        }

        return Collections.unmodifiableMap(result);
    }

    /**
     * The item shares the block's id. block.get() runs only inside the item supplier, after blocks
     * are registered.
     */
    private static RegistryObject<Block> register(String id, Supplier<Block> factory) {
        // The block supplier is stored, not run. The returned RegistryObject only resolves after
        // the block registry event.
        RegistryObject<Block> block = BLOCKS.register(id, factory);
        // The lambda captures the RegistryObject and calls get() only when the item is built.
        // Calling block.get() here instead would fail, because the block does not exist yet.
        ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }


    //TABS
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "extradelighttfc");

    /**
     * The icon supplier is lazy. It resolves the oak counter cabinet only when the tab builds its
     * icon, after blocks and items exist.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("wood_decorations", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.extradelighttfc.wood_decorations"))
                    .m_257737_(() -> new ItemStack(WOODS.get(Wood.OAK).get(Kind.COUNTER_CABINET).get()))
                    .m_257652_()
    );

    //REGISTER ALL
    public static void register(IEventBus modBus) {
        // A DeferredRegister only registers once it is attached to the mod bus. All three must be
        // attached before the registry events fire.
        TABS.register(modBus);

        BLOCKS.register(modBus);
        ITEMS.register(modBus);

        modBus.addListener(EDTFCDecorations::commonSetup);

        modBus.addListener(EDTFCDecorations::creativeItems);
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the edits to the main thread after parallel setup, so the shared
        // BlockEntityType sets are not changed from setup worker threads.
        event.enqueueWork(() -> {
            extend(ExtraDelightBlockEntities.KNIFE_BLOCK.get(), Kind.KNIFE_BLOCK);
            extend(ExtraDelightBlockEntities.FOOD_DISPLAY.get(), Kind.FOOD_DISPLAY);
            extend(ExtraDelightBlockEntities.FRUIT_BOWL.get(), Kind.FRUIT_BOWL);
            extend(ModBlockEntityTypes.CABINET.get(), Kind.HALF_CABINET);
            extend(ExtraDelightBlockEntities.COUNTER_CABINET_BLOCK.get(), Kind.COUNTER_CABINET);
            extend(ExtraDelightBlockEntities.SINK_BLOCK.get(), Kind.SINK);
        });
    }
    private static void extend(BlockEntityType<?> beType, Kind kind) {
        BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) beType;
        // The accessor's set is copied into a HashSet and extended. The new set then replaces the
        // old one wholesale, leaving the original set unchanged.
        Set<Block> valid = new HashSet<>(accessor.getValidBlocks());

        // Adds this kind's block for every wood. The set ignores duplicates, so blocks already
        // present are not added twice.
        WOODS.values().forEach(row -> valid.add(row.get(kind).get()));

        accessor.setValidBlocks(valid);
    }

    private static void creativeItems(BuildCreativeModeTabContentsEvent event) {
        // Compares by identity with this mod's own tab, so other tabs are left untouched.
        if (event.getTab() == TAB.get()) {
            for (Wood wood : Wood.values()) {
                // For each wood, its eight Kind blocks come first in Kind order, then its
                // wallpapers in DyeColor order.
                WOODS.get(wood).values().forEach(block -> event.m_246326_(block.get()));
                WALLPAPERS.get(wood).values().forEach(wallpaper -> event.m_246326_(wallpaper.get()));
            }
        }
    }
}
