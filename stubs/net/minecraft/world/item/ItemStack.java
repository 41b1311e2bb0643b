// Stand-in for Minecraft's ItemStack (with the Forge additions the mod calls; host not served here).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Objects;
import java.util.function.Consumer;

public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item, count, null);
    }

    // Capabilities are gathered once the item and count are set, then restored from capNBT.
    public ItemStack(ItemLike item, int count, CompoundTag capNBT) {
        super(ItemStack.class);
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        initCaps(capNBT);
    }

    private ItemStack(CompoundTag nbt) {
        super(ItemStack.class);
        this.item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id")));
        this.count = nbt.m_128445_("Count");
        if (nbt.m_128425_("tag", Tag.TAG_COMPOUND)) tag = nbt.m_128469_("tag").m_6426_();
        initCaps(nbt.m_128425_("ForgeCaps", Tag.TAG_COMPOUND) ? nbt.m_128469_("ForgeCaps") : null);
    }

    private void initCaps(CompoundTag capNBT) {
        if (m_41619_()) return;
        gatherCapabilities(item.initCapabilities(this, capNBT));
        if (capNBT != null) deserializeCaps(capNBT);
    }

    /**
     * A malformed tag throws here; the game's of catches the RuntimeException and returns EMPTY.
     */
    public static ItemStack m_41712_(CompoundTag nbt) { // of
        return new ItemStack(nbt);
    }

    public CompoundTag m_41739_(CompoundTag nbt) { // save
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        CompoundTag caps = m_41619_() ? null : serializeCaps();
        if (caps != null && !caps.m_128456_()) nbt.m_128365_("ForgeCaps", caps);
        return nbt;
    }

    public boolean m_41619_() { // isEmpty
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int c) { count = c; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
    public boolean m_41753_() { return m_41741_() > 1 && !(m_41763_() && m_41768_()); } // isStackable
    public boolean m_150930_(Item i) { return m_41720_() == i; } // is(Item)
    public boolean m_204117_(TagKey<Item> t) { return t.contains(m_41720_()); } // is(TagKey)

    public ItemStack m_41620_(int n) { // split
        int taken = Math.min(n, m_41613_());
        ItemStack out = m_255036_(taken);
        m_41774_(taken);
        return out;
    }

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count, serializeCaps());
        if (tag != null) c.tag = tag.m_6426_();
        return c;
    }

    public ItemStack m_255036_(int n) { // copyWithCount
        if (m_41619_()) return f_41583_;
        ItemStack c = m_41777_();
        c.m_41764_(n);
        return c;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); } // isSameItem

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag) && a.areCapsCompatible(b);
    }

    // Damage lives in the "Damage" tag entry, as in the game.
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); } // setDamageValue
    public int m_41776_() { return m_41720_().m_41462_(); } // getMaxDamage
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; } // isDamaged

    public boolean m_41763_() { // isDamageableItem
        return !m_41619_() && m_41720_().m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    /**
     * No Unbreaking roll, creative-mode exemption or break statistic here: the full amount is
     * added to the damage, and the stack breaks once the damage reaches getMaxDamage. Example:
     * damage 9, amount 3 and max 12 give 12, so onBroken runs, one item is removed and the damage
     * resets to 0.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak
        if (entity.m_9236_().f_46443_ || !m_41763_()) return;
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) { // finishUsingItem
        return m_41720_().m_5922_(this, level, entity);
    }

    public String m_41778_() { return m_41720_().m_5671_(this); } // getDescriptionId
    /**
     * Ignores any custom name in the tag; the game shows a display name set on the stack ahead of
     * the translated id.
     */
    public Component m_41786_() { return Component.m_237115_(m_41778_()); } // getHoverName

    // Forge's per-stack crafting remainder.
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }
    public boolean hasCraftingRemainingItem() { return m_41720_().hasCraftingRemainingItem(this); }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
