// Stand-in for Forge's IFluidHandlerItem (host not served here; see README, stubs/).
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    // The container after the fills and drains done so far.
    ItemStack getContainer();
}
