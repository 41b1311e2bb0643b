// Stand-in for TFC's FoodHandler: food data, traits and creation date of one stack (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

// Rotten date = creation date + DEFAULT_DECAY_TICKS / (decay modifier x trait modifiers).
// Creation date NEVER_DECAY (-1) never rots; ROTTEN (Long.MIN_VALUE) is rotten.
public class FoodHandler implements ICapabilitySerializable<CompoundTag>, IFood {
    public static final long DEFAULT_DECAY_TICKS = 24000L * 5;
    public static final long NEVER_DECAY = -1;
    public static final long ROTTEN = Long.MIN_VALUE;

    protected final List<FoodTrait> foodTraits = new ArrayList<>();
    protected FoodData data;
    protected long creationDate;
    private final LazyOptional<IFood> capability = LazyOptional.of(() -> this);

    public FoodHandler(FoodData data) {
        this.data = data;
        this.creationDate = FoodCapability.getRoundedCreationDate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == FoodCapability.CAPABILITY ? capability.cast() : LazyOptional.empty();
    }

    @Override public long getCreationDate() { return creationDate; }
    @Override public void setCreationDate(long creationDate) { this.creationDate = creationDate; }
    @Override public FoodData getData() { return data; }
    @Override public List<FoodTrait> getTraits() { return foodTraits; }
    @Override public void setNonDecaying() { creationDate = NEVER_DECAY; }

    @Override
    public long getRottenDate() {
        if (creationDate == ROTTEN) return Long.MIN_VALUE;
        float modifier = data.decayModifier();
        for (FoodTrait trait : foodTraits) modifier *= trait.getDecayModifier();
        if (creationDate == NEVER_DECAY || modifier <= 0) return Long.MAX_VALUE;
        return creationDate + (long) (DEFAULT_DECAY_TICKS / modifier);
    }

    @Override
    public boolean isRotten() {
        long rotten = getRottenDate();
        return rotten != Long.MAX_VALUE && Calendars.get().getTicks() >= rotten;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("creationDate", creationDate);
        ListTag traits = new ListTag();
        for (FoodTrait trait : foodTraits) {
            ResourceLocation id = FoodTrait.getId(trait);
            if (id != null) traits.add(new StringTag(id.toString()));
        }
        tag.m_128365_("traits", traits);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        creationDate = nbt.m_128454_("creationDate");
        foodTraits.clear();
        ListTag traits = nbt.m_128437_("traits", Tag.TAG_STRING);
        for (int i = 0; i < traits.size(); i++) {
            FoodTrait trait = FoodTrait.getTrait(new ResourceLocation(traits.m_128778_(i)));
            if (trait != null) foodTraits.add(trait);
        }
    }

    // Food computed when made (TFC's dynamic food): its data and the ingredients it was made from.
    public static class Dynamic extends FoodHandler {
        private List<ItemStack> ingredients = List.of();

        public Dynamic() {
            super(FoodData.EMPTY);
        }

        public void setFood(FoodData data) { this.data = data; }
        public void setIngredients(List<ItemStack> ingredients) { this.ingredients = List.copyOf(ingredients); }
        public List<ItemStack> getIngredients() { return ingredients; }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = super.serializeNBT();
            tag.m_128365_("food", data.write());
            ListTag list = new ListTag();
            for (ItemStack stack : ingredients) list.add(stack.m_41739_(new CompoundTag()));
            tag.m_128365_("ingredients", list);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            super.deserializeNBT(nbt);
            data = FoodData.read(nbt.m_128469_("food"));
            ListTag list = nbt.m_128437_("ingredients", Tag.TAG_COMPOUND);
            List<ItemStack> read = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) read.add(ItemStack.m_41712_(list.m_128728_(i)));
            ingredients = List.copyOf(read);
        }
    }
}
