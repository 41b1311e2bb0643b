/*
 * Carries food data from the corn being used over to the maize it drops. finishUsingItem rolls its
 * loot table as usual. Only when the input is UNSHUCKED_CORN and has a food capability does each
 * maize stack among the drops take its food data from the input, then the input's creation date.
 * Other drops and other inputs pass through untouched.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.items.corn.ShuckableCorn;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ShuckableCorn.class)
public abstract class ShuckableCornFoodMixin {

    @WrapOperation(
            method = "finishUsingItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/storage/loot/LootTable;getRandomItems(Lnet/minecraft/world/level/storage/loot/LootParams;)Lit/unimi/dsi/fastutil/objects/ObjectArrayList;"
            )
    )
    private ObjectArrayList<ItemStack> edtfc$inheritMaizeFood(LootTable lootTable,
                                                              LootParams params,
                                                              Operation<ObjectArrayList<ItemStack>> original,
                                                              @Local(argsOnly = true) ItemStack input) {
        // The loot roll itself is unchanged; the returned list is edited in place and handed back.
        ObjectArrayList<ItemStack> stacks = original.call(lootTable, params);
        // Read before the item check; a null food skips every change.
        IFood oldFood = FoodCapability.get(input);
        if (input.m_150930_(ExtraDelightItems.UNSHUCKED_CORN.get()) && oldFood != null) {
            // Saved once, so every maize stack ends up with the same creation date as the input.
            long oldDate = oldFood.getCreationDate();
            for (ItemStack stack : stacks) {
                if (stack.m_150930_(TFCItems.FOOD.get(Food.MAIZE).get())) {
                    FoodCapability.updateFoodFromPrevious(input, stack);
                    IFood newFood = FoodCapability.get(stack);
                    // Setting the date after updateFoodFromPrevious makes the input's date final,
                    // whatever that call set.
                    if (newFood != null) newFood.setCreationDate(oldDate);
                }
            }
        }
        return stacks;
    }
}
