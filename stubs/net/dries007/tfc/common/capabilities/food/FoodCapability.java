// Stand-in for TFC's FoodCapability: food handlers on stacks, decay and trait helpers (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/*
 * Host data (stands in for TFC's food definitions, data/tfc/food_items): define(item, data, dynamic)
 * says an item is food (null data: not food); TerraFirmaCraft then attaches a FoodHandler
 * (FoodHandler.Dynamic when dynamic) to each new stack of it. TFC's own foods are defined by
 * category with this stand-in's own values. Creation dates are calendar ticks rounded down to the
 * hour (1000 ticks).
 */
public final class FoodCapability {
    public static final Capability<IFood> CAPABILITY = new Capability<>("tfc:food");
    public static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath("tfc", "food");
    private static final long ROUNDING = 1000;
    private record Definition(FoodData data, boolean dynamic) {}
    private static final Map<ResourceLocation, Definition> DEFINITIONS = new HashMap<>();

    static {
        for (Food food : Food.values()) {
            String n = food.name();
            // hunger, saturation, water, nutrient (0 grain .. 4 dairy), amount, decay modifier
            float[] v = n.endsWith("_FLOUR") ? new float[] {0, 0, 0, 0, 0.5F, 0.5F}
                : n.endsWith("_DOUGH") ? new float[] {0, 0, 0, 0, 0.75F, 3}
                : n.endsWith("_BREAD") ? new float[] {4, 1, 0, 0, 1.5F, 1}
                : food.ordinal() <= Food.WHEAT_GRAIN.ordinal() ? new float[] {2, 0.5F, 0, 0, 0.5F, 0.25F}
                : food.ordinal() <= Food.PUMPKIN_CHUNKS.ordinal() ? new float[] {4, 0.5F, 5, 1, 0.75F, 2}
                : food.ordinal() <= Food.DRIED_KELP.ordinal() ? new float[] {3, 0.5F, 2, 2, 1, 1.5F}
                : food == Food.CHEESE ? new float[] {4, 2, 0, 4, 3, 0.3F}
                : n.startsWith("COOKED") || n.startsWith("BOILED") ? new float[] {4, 2, 0, 3, 2, 2.25F}
                : new float[] {2, 0, 0, 3, 1.5F, 3};
            float[] nutrients = new float[5];
            nutrients[(int) v[3]] = v[4];
            define(ResourceLocation.fromNamespaceAndPath("tfc", "food/" + n.toLowerCase(Locale.ROOT)),
                    FoodData.create((int) v[0], v[2], v[1], nutrients, v[5]), false);
        }
    }

    private FoodCapability() {}

    public static void define(ResourceLocation item, @Nullable FoodData data, boolean dynamic) {
        if (data == null) DEFINITIONS.remove(item);
        else DEFINITIONS.put(item, new Definition(data, dynamic));
    }

    public static void define(Item item, @Nullable FoodData data, boolean dynamic) {
        define(ForgeRegistries.ITEMS.getKey(item), data, dynamic);
    }

    // A new handler for a stack of a defined item, or null.
    @Nullable
    public static FoodHandler create(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        Definition def = id == null ? null : DEFINITIONS.get(id);
        if (def == null) return null;
        return def.dynamic ? new FoodHandler.Dynamic() : new FoodHandler(def.data);
    }

    @Nullable
    public static IFood get(ItemStack stack) {
        return stack.getCapability(CAPABILITY).orElse(null);
    }

    public static boolean isRotten(ItemStack stack) {
        IFood food = get(stack);
        return food != null && food.isRotten();
    }

    public static ItemStack setRotten(ItemStack stack) {
        IFood food = get(stack);
        if (food != null) food.setCreationDate(FoodHandler.ROTTEN);
        return stack;
    }

    public static ItemStack applyTrait(ItemStack stack, FoodTrait trait) {
        IFood food = get(stack);
        if (food != null && !food.getTraits().contains(trait)) food.getTraits().add(trait);
        return stack;
    }

    public static boolean hasTrait(ItemStack stack, FoodTrait trait) {
        IFood food = get(stack);
        return food != null && food.getTraits().contains(trait);
    }

    public static long getRoundedCreationDate() {
        return Math.floorDiv(Calendars.get().getTicks(), ROUNDING) * ROUNDING;
    }

    // Copies traits and, dynamic to dynamic, food and ingredients; the creation date keeps the fraction
    // of shelf life used (a rotten previous makes current rotten).
    public static ItemStack updateFoodFromPrevious(ItemStack previous, ItemStack current) {
        IFood prev = get(previous), cur = get(current);
        if (prev == null || cur == null) return current;
        copyFood(prev, cur);
        if (prev.isRotten()) {
            cur.setCreationDate(FoodHandler.ROTTEN);
        } else if (prev.getCreationDate() == FoodHandler.NEVER_DECAY) {
            cur.setNonDecaying();
        } else {
            long now = Calendars.get().getTicks();
            long prevLife = prev.getRottenDate() - prev.getCreationDate();
            cur.setCreationDate(now);
            long curLife = cur.getRottenDate() - now;
            if (prevLife > 0 && prev.getRottenDate() != Long.MAX_VALUE && cur.getRottenDate() != Long.MAX_VALUE) {
                cur.setCreationDate(now - (long) ((double) (now - prev.getCreationDate()) / prevLife * curLife));
            } else {
                cur.setCreationDate(prev.getCreationDate());
            }
        }
        return current;
    }

    // Exact copy of the food state of input onto stack: creation date, traits, dynamic food.
    public static ItemStack copyFood(ItemStack input, ItemStack stack) {
        IFood from = get(input), to = get(stack);
        if (from != null && to != null) {
            copyFood(from, to);
            to.setCreationDate(from.getCreationDate());
        }
        return stack;
    }

    private static void copyFood(IFood from, IFood to) {
        to.getTraits().clear();
        to.getTraits().addAll(from.getTraits());
        if (from instanceof FoodHandler.Dynamic src && to instanceof FoodHandler.Dynamic dst) {
            dst.setFood(src.getData());
            dst.setIngredients(src.getIngredients());
        }
    }

    // Restarts a new stack's decay from now (rounded); rotten and non-decaying food keep their state.
    public static void updateFoodDecayOnCreate(ItemStack stack) {
        IFood food = get(stack);
        if (food != null && food.getCreationDate() >= 0) food.setCreationDate(getRoundedCreationDate());
    }

    // Same item, stack tags and food state, creation date aside.
    public static boolean areStacksStackableExceptCreationDate(ItemStack a, ItemStack b) {
        if (!ItemStack.m_41656_(a, b) || !Objects.equals(a.m_41783_(), b.m_41783_())) return false;
        IFood fa = get(a), fb = get(b);
        if (fa instanceof FoodHandler ha && fb instanceof FoodHandler hb) {
            CompoundTag ta = ha.serializeNBT(), tb = hb.serializeNBT();
            ta.m_128473_("creationDate");
            tb.m_128473_("creationDate");
            return ta.equals(tb);
        }
        return fa == null && fb == null;
    }

    public static void addTooltipInfo(ItemStack stack, List<Component> text) {
        IFood food = get(stack);
        if (food == null) return;
        if (food.isRotten()) text.add(Component.m_237115_("tfc.tooltip.food_rotten"));
        else if (food.getRottenDate() == Long.MAX_VALUE) text.add(Component.m_237115_("tfc.tooltip.food_infinite_expiry"));
        else text.add(Component.m_237115_("tfc.tooltip.food_expiry_date"));
        for (FoodTrait trait : food.getTraits()) {
            if (trait.getTranslationKey() != null) text.add(Component.m_237115_(trait.getTranslationKey()));
        }
    }
}
