// Stand-in for Minecraft's Item (with the Forge additions the mod calls; host not served here).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.Map;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    public boolean m_41470_() { return craftingRemainingItem != null; } // hasCraftingRemainingItem

    // Forge's per-stack forms.
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return m_41470_() ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_;
    }

    public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }

    // Forge: the capabilities this item gives a new stack (the stack's parent provider), or null.
    public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.CompoundTag nbt) { return null; }

    /**
     * Unregistered items get "item.unregistered" here; the game's fallback is
     * "item.unregistered_sadface".
     */
    public String m_5524_() { // getDescriptionId
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public String m_5671_(ItemStack stack) { return m_5524_(); } // getDescriptionId(ItemStack)

    /**
     * Returns the stack unchanged for every item, food included; the game has the entity eat
     * edible items.
     */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
        return stack;
    }

    @Override public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int size) { // stacksTo
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; } // defaultDurability

        public Properties m_41503_(int damage) { // durability
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41495_(Item item) { craftingRemainingItem = item; return this; } // craftRemainder
        /**
         * Rarity stays on Properties; the item does not copy it, unlike the game's Item.
         */
        public Properties m_41497_(Rarity r) { rarity = r; return this; } // rarity
    }
}
