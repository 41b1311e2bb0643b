// Stand-in for TFC's ItemStackModifier: one step of an ItemStackProvider (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.outputs;

import net.minecraft.world.item.ItemStack;

public interface ItemStackModifier {
    // stack: the output so far; input: a one-item copy of the recipe input.
    ItemStack apply(ItemStack stack, ItemStack input);

    default boolean dependsOnInput() { return false; }

    interface SingleInstance<T extends SingleInstance<T>> extends ItemStackModifier {
        T instance();
    }
}
