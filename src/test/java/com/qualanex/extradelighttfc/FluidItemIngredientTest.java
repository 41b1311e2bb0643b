/*
 * Tests which item stacks a TFC fluid-item ingredient accepts once juice bottles are registered.
 * The juice ingredient asks for 500 mB, one bottle's worth, and each case is read off one list of
 * expected answers.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import java.util.List;
import java.util.Set;

import host.Launcher;
import net.dries007.tfc.common.recipes.ingredients.FluidItemIngredient;
import net.dries007.tfc.common.recipes.ingredients.FluidStackIngredient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

class FluidItemIngredientTest {
    // A fluid-item ingredient takes a bottle of its fluid when its item ingredient takes the bottle; TFC's matches stay.
    @Test
    void acceptsRegisteredBottleOfItsFluid() throws Exception {
        Launcher.boot(false, false);
        FluidStackIngredient juice = new FluidStackIngredient(Set.of(ExtraDelightFluids.ORANGE_JUICE.FLUID.get()), 500);
        // A null item ingredient leaves only the fluid check, so any stack holding the juice
        // passes.
        FluidItemIngredient anyJuice = new FluidItemIngredient(null, juice);
        FluidItemIngredient bucketOfJuice = new FluidItemIngredient(Ingredient.m_43929_(Items.f_42446_), juice);
        FluidItemIngredient waterBucket = new FluidItemIngredient(Ingredient.m_43929_(Items.f_42447_), new FluidStackIngredient(Set.of(Fluids.f_76193_), 1000));
        ItemStack orange = new ItemStack(ExtraDelightItems.ORANGE_JUICE.get());
        // In order, the orange bottle passes, and the same bottle fails when the item ingredient
        // names another item. Lemon and two stacks without orange juice fail, and TFC's own
        // item-and-fluid case still passes.
        assertEquals(List.of(true, false, false, false, false, true),
                List.of(anyJuice.test(orange), bucketOfJuice.test(orange), anyJuice.test(new ItemStack(ExtraDelightItems.LEMON_JUICE.get())),
                        anyJuice.test(new ItemStack(Items.f_42590_)), anyJuice.test(ItemStack.f_41583_), waterBucket.test(new ItemStack(Items.f_42447_))));
    }
}
