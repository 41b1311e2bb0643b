// Stand-in for ExtraDelight's SimpleRecipeWrapper: a few stacks as a recipe container (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.recipes;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class SimpleRecipeWrapper extends SimpleContainer {
    public SimpleRecipeWrapper(ItemStack[] stacks) {
        super(stacks);
    }
}
