// Stand-in for Forge's RecipeWrapper, an item handler seen as a recipe Container (host not served here; see README, stubs/).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RecipeWrapper implements Container {
    protected final IItemHandlerModifiable inv;

    public RecipeWrapper(IItemHandlerModifiable inv) {
        this.inv = inv;
    }

    @Override
    public int m_6643_() { return inv.getSlots(); } // getContainerSize

    @Override
    public boolean m_7983_() { // isEmpty
        for (int i = 0; i < inv.getSlots(); i++) {
            if (!inv.getStackInSlot(i).m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) { return inv.getStackInSlot(slot); } // getItem

    @Override
    public void m_6836_(int slot, ItemStack stack) { inv.setStackInSlot(slot, stack); } // setItem
}
