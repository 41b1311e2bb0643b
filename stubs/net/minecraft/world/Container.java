// Stand-in for Minecraft's Container (host not served here; see README, stubs/).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    boolean m_7983_(); // isEmpty

    ItemStack m_8020_(int slot); // getItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default int m_6893_() { return 64; } // getMaxStackSize

    default void m_6596_() { } // setChanged

}
