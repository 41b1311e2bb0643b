// Stand-in for Forge's ForgeCapabilities (host not served here; see README, stubs/).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.IItemHandler;

/**
 * Builds each capability by name; Forge obtains them through CapabilityManager tokens.
 */
public class ForgeCapabilities {
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>("fluid_handler");
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>("fluid_handler_item");
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("item_handler");
}
