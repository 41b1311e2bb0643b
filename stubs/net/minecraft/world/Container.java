// Stand-in for Minecraft's Container (host not served here; see README, stubs/).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    boolean m_7983_(); // isEmpty

    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default ItemStack m_7407_(int slot, int count) { // removeItem
        ItemStack out = m_8020_(slot).m_41620_(count);
        if (!out.m_41619_()) m_6596_();
        return out;
    }

    default ItemStack m_8016_(int slot) { // removeItemNoUpdate
        ItemStack out = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return out;
    }

    default int m_6893_() { return 64; } // getMaxStackSize

    default void m_6596_() { } // setChanged

    default boolean m_6542_(Player player) { return true; } // stillValid

    default void m_6211_() { // clearContent
        for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_);
    }
}
