// Stand-in for TFC's FluidItemIngredient: an item whose fluid container holds a fluid (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.ingredients;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.Nullable;

public class FluidItemIngredient extends DelegateIngredient {
    private final FluidStackIngredient fluid;

    public FluidItemIngredient(@Nullable Ingredient delegate, FluidStackIngredient fluid) {
        super(delegate);
        this.fluid = fluid;
    }

    @Override
    protected String type() { return "tfc:fluid_item"; }

    // The delegate accepts the stack and its fluid handler's first tank matches the fluid.
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (!super.test(stack)) return false;
        IFluidHandlerItem handler = stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
        return handler != null && handler.getTanks() > 0 && fluid.test(handler.getFluidInTank(0));
    }
}
