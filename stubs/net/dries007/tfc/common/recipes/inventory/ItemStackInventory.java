// Stand-in for TFC's ItemStackInventory: a one-stack recipe container (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ItemStackInventory implements Container {
    private ItemStack stack;

    public ItemStackInventory(ItemStack stack) { this.stack = stack; }

    public ItemStack getStack() { return stack; }

    public void setStack(ItemStack stack) { this.stack = stack; }

    @Override public int m_6643_() { return 1; }
    @Override public boolean m_7983_() { return stack.m_41619_(); }
    @Override public ItemStack m_8020_(int slot) { return slot == 0 ? stack : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot == 0) this.stack = stack; }
}
