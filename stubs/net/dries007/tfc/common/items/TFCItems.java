// Stand-in for TFC's TFCItems, the items the mod uses (host not served here; see README, stubs/).
package net.dries007.tfc.common.items;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.rock.Ore;
import net.dries007.tfc.common.blocks.rock.RockCategory;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.util.Metal;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Food items are plain items; which are food (and heatable) is host data in FoodCapability / HeatCapability.
public final class TFCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tfc");

    public static final Map<Food, RegistryObject<Item>> FOOD = new EnumMap<>(Food.class);
    public static final Map<Crop, RegistryObject<Item>> CROP_SEEDS = new EnumMap<>(Crop.class);
    public static final Map<Powder, RegistryObject<Item>> POWDERS = new EnumMap<>(Powder.class);
    public static final Map<Ore, RegistryObject<Item>> ORES = new EnumMap<>(Ore.class);
    public static final Map<RockCategory, Map<RockCategory.ItemType, RegistryObject<Item>>> ROCK_TOOLS = new EnumMap<>(RockCategory.class);
    // Knife and hammer of each metal with tools: tfc:metal/<knife|hammer>/<metal>.
    public static final Map<Metal.Default, Map<RockCategory.ItemType, RegistryObject<Item>>> METAL_TOOLS = new EnumMap<>(Metal.Default.class);
    public static final Map<Wood, Map<Wood.BlockType, RegistryObject<Item>>> WOODS = new EnumMap<>(Wood.class);
    public static final RegistryObject<Item> GLUE = ITEMS.register("glue", TFCItems::plain);
    public static final RegistryObject<Item> OLIVE_PASTE = ITEMS.register("olive_paste", TFCItems::plain);

    static {
        for (Food food : Food.values()) FOOD.put(food, ITEMS.register("food/" + name(food), TFCItems::plain));
        for (Crop crop : Crop.values()) CROP_SEEDS.put(crop, ITEMS.register("seeds/" + name(crop), TFCItems::plain));
        for (Powder powder : Powder.values()) POWDERS.put(powder, ITEMS.register("powder/" + name(powder), TFCItems::plain));
        for (Ore ore : Ore.values()) ORES.put(ore, ITEMS.register("ore/" + name(ore), TFCItems::plain));
        for (RockCategory category : RockCategory.values()) {
            Map<RockCategory.ItemType, RegistryObject<Item>> tools = new EnumMap<>(RockCategory.ItemType.class);
            for (RockCategory.ItemType type : RockCategory.ItemType.values()) {
                // Here every rock tool type except SHOVEL_HEAD becomes a bare TieredItem with no
                // digging or attack behaviour, unlike TFC, which gives each stone tool its own
                // tool item class.
                tools.put(type, ITEMS.register("stone/" + name(type) + "/" + name(category), () -> type == RockCategory.ItemType.SHOVEL_HEAD
                        ? plain() : new TieredItem(category.getTier(), new Item.Properties())));
            }
            ROCK_TOOLS.put(category, tools);
        }
        for (Metal.Default metal : Metal.Default.values()) {
            if (!metal.hasTools()) continue;
            Map<RockCategory.ItemType, RegistryObject<Item>> tools = new EnumMap<>(RockCategory.ItemType.class);
            for (RockCategory.ItemType type : new RockCategory.ItemType[] {RockCategory.ItemType.KNIFE, RockCategory.ItemType.HAMMER}) {
                tools.put(type, ITEMS.register("metal/" + name(type) + "/" + metal.m_7912_(),
                        () -> new TieredItem(metal.toolTier(), new Item.Properties().m_41497_(metal.getRarity()))));
            }
            METAL_TOOLS.put(metal, tools);
        }
        for (Wood wood : Wood.values()) {
            Map<Wood.BlockType, RegistryObject<Item>> items = new EnumMap<>(Wood.BlockType.class);
            TFCBlocks.WOODS.get(wood).forEach((type, block) -> items.put(type,
                    ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()))));
            WOODS.put(wood, items);
        }
    }

    private TFCItems() {}

    private static Item plain() { return new Item(new Item.Properties()); }

    private static String name(Enum<?> value) { return value.name().toLowerCase(Locale.ROOT); }
}
