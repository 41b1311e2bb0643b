// Stand-in for Minecraft's Inventory: 36 main slots, 4 armour slots, one off-hand slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public final Player f_35978_; // player
    public int f_35977_; // selected

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /**
     * Any selected index from 0 to 35 returns that main slot here; the game gives an empty stack
     * when the selection is outside the hotbar.
     */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); } // getSelected

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }

    @Override public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) return l.get(slot);
            slot -= l.size();
        }
        return ItemStack.f_41583_;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) { l.set(slot, stack); return; }
            slot -= l.size();
        }
    }

    // Merges into matching stacks (selected slot and off hand first), then fills empty main slots.
    // Returns whether anything was taken; the rest stays in the given stack.
    public boolean m_36054_(ItemStack stack) { // add
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        int[] order = new int[37];
        order[0] = f_35977_;
        order[1] = 40;
        for (int i = 0, n = 2; i < 36; i++) if (i != f_35977_) order[n++] = i;
        if (stack.m_41753_()) {
            for (int slot : order) {
                ItemStack there = m_8020_(slot);
                if (!there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                    int moved = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
                    if (moved > 0) {
                        there.m_41769_(moved);
                        stack.m_41774_(moved);
                    }
                    if (stack.m_41619_()) return true;
                }
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        // No creative-mode case here; the game zeroes a creative player's leftover and returns
        // true.
        return stack.m_41613_() < before;
    }

}
