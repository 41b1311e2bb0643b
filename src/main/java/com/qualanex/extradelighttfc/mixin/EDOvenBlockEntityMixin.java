/*
 * Changes the ExtraDelight oven in three places. Output written by processCooking is recomputed
 * through EDOvenCookingAdapter on the server. canCook is replaced wholesale by
 * EDOvenCanCookAdapter. When no oven recipe matches, each cooking tick ends with heat-based
 * cooking, which an optional config setting gates on a sheet in the container slot. The static
 * slot indices and the inventory are shadowed from the oven so the wrappers can read them
 * directly.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.ExtraDelightTFCConfig;
import com.qualanex.extradelighttfc.adapter.EDOvenCanCookAdapter;
import com.qualanex.extradelighttfc.adapter.EDOvenCookingAdapter;
import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = OvenBlockEntity.class, remap = false)
public abstract class EDOvenBlockEntityMixin extends BlockEntity {
    /**
     * Shadowed slot indices, used to pick out output writes and to inspect the container slot.
     */
    @Shadow @Final
    public static int OUTPUT_SLOT;
    /**
     * The oven's own inventory, passed whole to calcDynamic so it can see the other slots when
     * computing the output.
     */
    @Shadow
    @Final
    private ItemStackHandler inventory;
    @Shadow @Final
    public static int CONTAINER_SLOT;

    @Shadow protected abstract boolean hasInput();

    @Shadow protected abstract Optional<OvenRecipe> getMatchingRecipe(RecipeWrapper recipeWrapper);

    @Shadow
    public abstract ItemStackHandler getInventory();

    public EDOvenBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Wraps every setStackInSlot in processCooking. Only OUTPUT_SLOT writes are routed through
     * calcDynamic, and only when the level is a ServerLevel. All other writes pass through
     * unchanged.
     */
    @WrapOperation(method = "processCooking", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/items/ItemStackHandler;setStackInSlot(ILnet/minecraft/world/item/ItemStack;)V"))
    private void edtfc$handleOvenOutput(ItemStackHandler instance, int slot, ItemStack stack, Operation<Void> original, @Local(argsOnly = true) OvenRecipe recipe) {
        if (slot == OUTPUT_SLOT && f_58857_ instanceof ServerLevel serverLevel) {
            // The stack the original would have written is swapped for calcDynamic's result,
            // computed from the inventory, the matched recipe and the server level.
            original.call(instance, slot, EDOvenCookingAdapter.calcDynamic(inventory, stack, recipe, serverLevel));
        } else {
            original.call(instance, slot, stack);
        }
    }

    /**
     * The wrapped original is never called, so the oven's own canCook logic does not run at all.
     */
    @WrapMethod(method = "canCook")
    private boolean edtfc$canCook(OvenRecipe recipe, Operation<Boolean> original){
        // With no input the answer is false for any recipe.
        if (hasInput()) {
            // The cast goes through Object because the mixin class is not statically an
            // OvenBlockEntity, even though at runtime this is the oven.
            OvenBlockEntity self = (OvenBlockEntity) (Object) this;
            return EDOvenCanCookAdapter.canCook(self, recipe);
        }
        return false;
    }

    /**
     * The static cookingTick is hooked at TAIL, and the method's local named recipe is captured to
     * learn whether a recipe matched this tick.
     */
    @Inject(method = "cookingTick", at = @At("TAIL"))
    private static void edtfc$cookingTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven, CallbackInfo ci, @Local(name = "recipe") Optional<OvenRecipe> recipe){
        // heat-based cooking only runs when no oven recipe matched
        if (recipe.isPresent()) return;
        // With the config option on, nothing cooks unless the container slot holds the sheet
        // item.
        if (ExtraDelightTFCConfig.OVEN_REQUIRES_SHEET.get() &&
                !oven.getInventory().getStackInSlot(CONTAINER_SLOT).m_150930_(ExtraDelightItems.SHEET.get())) return;
        // The FirmaLife cooking step is reached only when that mod is loaded, and it runs before
        // the general heat cooking.
        if (ModList.get().isLoaded("firmalife")) {
            EDTFCFirmaLifeCompat.ovenCooking(level, pos, state, oven);
        }
        // Runs on every tick that passes the checks above, whether or not FirmaLife is present.
        EDOvenCookingAdapter.heatCooking(level, pos, state, oven);
    }

}
