// Stand-in for TFC's HeatCapability: heat handlers on stacks (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.heat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.dries007.tfc.common.items.Food;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/*
 * Host data (stands in for TFC's data/tfc/item_heats): define(item, heatCapacity) makes an item
 * heatable (null: not heatable); TerraFirmaCraft attaches a Handler to each new stack of it. TFC's
 * doughs, raw meats and potato are heatable (capacity 1). Stacks start at 0 degrees.
 */
public final class HeatCapability {
    public static final Capability<IHeat> CAPABILITY = new Capability<>("tfc:heat");
    public static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath("tfc", "heat");
    private static final Map<ResourceLocation, Float> DEFINITIONS = new HashMap<>();

    static {
        for (Food food : Food.values()) {
            if (food.name().endsWith("_DOUGH") || food == Food.POTATO || food.ordinal() >= Food.BEEF.ordinal() && food.ordinal() <= Food.SALMON.ordinal()) {
                define(ResourceLocation.fromNamespaceAndPath("tfc", "food/" + food.name().toLowerCase(Locale.ROOT)), 1F);
            }
        }
    }

    private HeatCapability() {}

    public static void define(ResourceLocation item, @Nullable Float heatCapacity) {
        if (heatCapacity == null) DEFINITIONS.remove(item);
        else DEFINITIONS.put(item, heatCapacity);
    }

    public static void define(Item item, @Nullable Float heatCapacity) { define(ForgeRegistries.ITEMS.getKey(item), heatCapacity); }

    @Nullable
    public static Handler create(ItemStack stack) {
        Float capacity = DEFINITIONS.get(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        return capacity == null ? null : new Handler(capacity);
    }

    @Nullable
    public static IHeat get(ItemStack stack) {
        return stack.getCapability(CAPABILITY).orElse(null);
    }

    public static float getTemperature(ItemStack stack) {
        IHeat heat = get(stack);
        return heat == null ? 0 : heat.getTemperature();
    }

    // Raises the temperature by delta / heat capacity, never past target.
    public static void addTemp(IHeat heat, float target, float delta) {
        float temp = heat.getTemperature();
        if (temp < target) heat.setTemperature(Math.min(target, temp + delta / heat.getHeatCapacity()));
    }

    public static class Handler implements ICapabilitySerializable<CompoundTag>, IHeat {
        private final float heatCapacity;
        private float temperature;
        private final LazyOptional<IHeat> capability = LazyOptional.of(() -> this);

        public Handler(float heatCapacity) { this.heatCapacity = heatCapacity; }

        /**
         * The temperature stays exactly as set, unlike TFC, where a heated stack cools over time
         * at a rate set by its heat capacity and the ticks elapsed.
         */
        @Override public float getTemperature() { return temperature; }
        @Override public void setTemperature(float temperature) { this.temperature = temperature; }
        @Override public float getHeatCapacity() { return heatCapacity; }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return cap == CAPABILITY ? capability.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128350_("heat", temperature);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) { temperature = nbt.m_128457_("heat"); }
    }
}
