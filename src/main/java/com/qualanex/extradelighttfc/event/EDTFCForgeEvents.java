/*
 * Applies TFC drink handling when a living entity finishes using a bottled fluid item. Melon juice
 * and apple cider are skipped outright. For any other item, the fluid is looked up from the bottle
 * and then its TFC Drinkable. For a player, a fixed set of edible fluids in items that also have a
 * food capability only add thirst, and every other drinkable fluid runs the full drink.
 */
package com.qualanex.extradelighttfc.event;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.util.BottleFluidRegistry;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.util.Drinkable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import vectorwing.farmersdelight.common.registry.ModItems;

public class EDTFCForgeEvents {
    public static void onFinishUse(LivingEntityUseItemEvent.Finish event) {
        ItemStack item = event.getItem();
        // These two drinks return before any lookup, so they never get TFC drink effects here.
        if(item.m_150930_(ModItems.MELON_JUICE.get())){
            return;
        }
        if(item.m_150930_(ModItems.APPLE_CIDER.get())){
            return;
        }
        // A null fluid means the item is not a registered bottle, and a null drinkable means TFC
        // has no drink data for the fluid. Either way nothing happens.
        var fluid = BottleFluidRegistry.getFluidFromBottle(item);
        if(fluid == null) return;
        var drinkable = Drinkable.get(fluid.getFluid());
        if(drinkable == null){
            return;
        }
        // Entities that are not players get no effect at all.
        if(event.getEntity() instanceof Player player){
            // Edible fluids only add thirst instead of running the full drink effects
            if(FoodCapability.get(item) != null &&
                    (
                            fluid.getFluid() == ExtraDelightFluids.MAYO.FLUID.get() ||
                                    fluid.getFluid() == ExtraDelightFluids.EGG_MIX.FLUID.get() ||
                                    fluid.getFluid() == ExtraDelightFluids.WHIPPED_CREAM.FLUID.get() ||
                                    fluid.getFluid() == ExtraDelightFluids.EGG_WHITE.FLUID.get() ||
                                    fluid.getFluid() == ExtraDelightFluids.NUT_BUTTER.FLUID.get()
                    )){
                if(player.m_36324_() instanceof TFCFoodData foodData){
                    // Thirst scales with amount over 25, e.g. 250 mB at thirst 2 adds 20. The
                    // float division keeps 10 mB at 0.4 instead of 0.
                    foodData.addThirst(drinkable.getThirst() * (fluid.getAmount() / 25F));
                }
            }
            else {
                // Runs the full TFC drink with the bottle's fluid amount.
                drinkable.onDrink(player, fluid.getAmount());
            }
        }
    }
}
