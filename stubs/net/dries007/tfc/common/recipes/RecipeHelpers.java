// Stand-in for TFC's RecipeHelpers: the crafting input seen while a recipe's output is built (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public final class RecipeHelpers {
    @Nullable private static IItemHandler craftingInput;
    private static int start, end;

    private RecipeHelpers() {}

    // Slots start (inclusive) to end (exclusive) of the handler.
    public static void setCraftingInput(IItemHandler handler, int startSlot, int endSlot) {
        craftingInput = handler;
        start = startSlot;
        end = endSlot;
    }

    public static void clearCraftingInput() { craftingInput = null; }

    // The stacks of the current crafting input; empty when none is set.
    public static List<ItemStack> getCraftingInput() {
        List<ItemStack> stacks = new ArrayList<>();
        if (craftingInput != null) for (int i = start; i < end; i++) stacks.add(craftingInput.getStackInSlot(i));
        return stacks;
    }
}
