/*
 * Applies TFC food and heat rules to oven work. calcDynamic runs the shared DynamicFoodCalculator
 * with the oven adapter and its own static modifier registry. For recipes that
 * DoughProcessingRecipes marks as cookie baking, it also lets the result inherit its inputs' decay
 * through EDMixingBowlAdapter.inheritAge. heatCooking raises the TFC temperature of each item in
 * slots 0 to 8 toward the matching heating recipe, but only when every occupied slot matches the
 * first one. Once an item reaches the recipe temperature, one of it becomes the recipe's result,
 * which goes into the output slot or is dropped in front of the oven.
 */
package com.qualanex.extradelighttfc.adapter;

import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlock;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodCalculator;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodContext;
import com.qualanex.extradelighttfc.adapter.dynamic.FoodModifierRegistry;
import com.qualanex.extradelighttfc.adapter.dynamic.workstation.OvenDynamicFoodAdapter;
import com.qualanex.extradelighttfc.data.DoughProcessingRecipes;

import java.util.Optional;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.capabilities.heat.IHeat;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.TFCRecipeTypes;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import vectorwing.farmersdelight.common.utility.ItemUtils;

public final class EDOvenCookingAdapter {

    private static final OvenDynamicFoodAdapter ADAPTER = new OvenDynamicFoodAdapter();
    private static final FoodModifierRegistry<DynamicFoodContext<OvenRecipe>> MODIFIERS = new FoodModifierRegistry<>();

    private EDOvenCookingAdapter() {}

    public static void registerIndividual(FoodModifierRegistry.FoodModifier<DynamicFoodContext<OvenRecipe>> modifier) {
        MODIFIERS.registerIndividual(modifier);
    }

    public static void registerTotal(FoodModifierRegistry.FoodModifier<DynamicFoodContext<OvenRecipe>> modifier) {
        MODIFIERS.registerTotal(modifier);
    }

    public static ItemStack calcDynamic(ItemStackHandler inventory, ItemStack result, OvenRecipe recipe, Level level) {
        // The oven supplies no fluid handler, so null is passed in its place.
        ItemStack cooked = DynamicFoodCalculator.calculate(result, inventory, recipe, null, level, ADAPTER, MODIFIERS);

        // Only cookie baking inherits input age; other oven results keep whatever decay the
        // calculator gave them.
        return DoughProcessingRecipes.isCookieBaking(recipe.m_6423_())
                ? EDMixingBowlAdapter.inheritAge(cooked, ADAPTER.getInputs(inventory, recipe))
                : cooked;
    }

    // Heats the first nine slots with a TFC heating recipe when they all hold the same item
    public static void heatCooking(Level level, BlockPos pos, BlockState state,  OvenBlockEntity oven) {
        // Keeps its starting value until the first occupied slot is found; each later occupied
        // slot is compared to it with ItemStack.m_41656_.
        ItemStack firstStack = ItemStack.f_41583_;
        boolean bulkOvenCooking = true;
        ItemStackHandler inventory = oven.getInventory();
        // Empty slots are ignored, so three matching stacks among six empty slots still count as
        // bulk cooking. A single differing stack clears the flag, and the rest of the scan then
        // does nothing.
        for(int i = 0; i < 9; i++){
            if(bulkOvenCooking && !inventory.getStackInSlot(i).m_41619_()){
                if(firstStack.m_41619_()){
                    firstStack = inventory.getStackInSlot(i);
                }
                if(!ItemStack.m_41656_(firstStack, inventory.getStackInSlot(i))){
                    bulkOvenCooking = false;
                }
            }
        }
        if(bulkOvenCooking){
            // The recipe is looked up once from firstStack and reused for every slot, relying on
            // all occupied slots having matched it.
            Optional<HeatingRecipe> heatingRecipe = level.m_7465_().m_44015_(TFCRecipeTypes.HEATING.get(), new ItemStackInventory(firstStack), level);
            IHeat firstHeat = HeatCapability.get(firstStack);
            // Nothing is heated when there is no heating recipe or the first stack has no heat
            // capability.
            if(heatingRecipe.isPresent() && firstHeat != null){
                for(int i = 0; i < 9; i++){
                    ItemStack stack = inventory.getStackInSlot(i);
                    if(!stack.m_41619_()){
                        IHeat heat = HeatCapability.get(stack);
                        if(heat == null){
                            // Stacks without a heat capability are skipped and are neither heated
                            // nor converted.
                            continue;
                        }
                        // The target is the recipe temperature plus 10, capped at 400. For
                        // example, a recipe at 200 heats toward 210, and one at 395 heats toward
                        // 400.
                        HeatCapability.addTemp(heat, Math.min(heatingRecipe.get().getTemperature() + 10, 400), 2.0f);
                        // Converts once the stack's temperature is no longer below the recipe
                        // temperature.
                        if(!(heat.getTemperature() < heatingRecipe.get().getTemperature())){
                            // Success
                            ItemStack result = heatingRecipe.get().assemble(new ItemStackInventory(stack.m_255036_(1)), level.m_9598_());
                            boolean outputFinished = false;
                            // An empty output slot takes the result directly. Otherwise the
                            // existing output takes the new result's temperature before the merge
                            // check, and gets its own back if the result is dropped.
                            float outputTemperature = HeatCapability.getTemperature(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT));
                            if(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41619_()){
                                inventory.setStackInSlot(OvenBlockEntity.OUTPUT_SLOT, result);
                                outputFinished = true;
                            } else {
                                Optional.ofNullable(HeatCapability.get(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT)))
                                        .ifPresent(heatResult -> heatResult.setTemperature(HeatCapability.getTemperature(result)));
                            }
                            // The result merges into the output only if the output has room for it
                            // and is stackable with it apart from creation date.
                            if(!outputFinished && inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41613_() + result.m_41613_() <= inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41741_() && FoodCapability.areStacksStackableExceptCreationDate(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT), result))
                            {
                                // Only the count grows; the output keeps its own creation date,
                                // and its temperature is now the result's from the earlier
                                // overwrite.
                                inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41769_(result.m_41613_());
                                outputFinished=true;
                            }
                            else if(!outputFinished){
                                Optional.ofNullable(HeatCapability.get(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT))).ifPresent(heatOutput -> heatOutput.setTemperature(outputTemperature));
                                // The result is dropped a quarter block from the centre along
                                // m_122428_ of the facing direction, at height 0.7. It is pushed
                                // 0.08 along that direction's x and z and 0.25 upward.
                                Direction direction = state.m_61143_(OvenBlock.FACING).m_122428_();
                                double x = pos.m_123341_() + 0.5 + direction.m_122429_() * 0.25;
                                double y = pos.m_123342_() + 0.7;
                                double z = pos.m_123343_() + 0.5 + direction.m_122431_() * 0.25;
                                ItemUtils.spawnItemEntity(level, result, x, y, z, direction.m_122429_() * 0.08F, 0.25, direction.m_122431_() * 0.08F);
                            }
                            // One input item is used up per conversion, whether the result went to
                            // the output slot or into the world.
                            stack.m_41774_(1);
                            // Items left in the slot restart from 0, so each must be heated fully
                            // again before it converts.
                            if(!stack.m_41619_()){
                                // Reset temperature
                                heat.setTemperature(0.0f);
                            }
                        }
                    }
                }
            }
        }
    }
}
