/*
 * Makes the recipe feast block a decaying block with its own block entity and ticker, and changes
 * how a serving is taken. During takeServing, a recipe lookup that finds nothing is retried with
 * the held container swapped for its alternative. When that swap changes the stack, the original
 * held stack is stored in a thread-local. The inventory-add wrapper then copies the feast's food
 * state into the serving and reads that thread-local to apply container effects. The outer method
 * wrapper clears the thread-local last, so the order is: set during lookup, read during add,
 * remove on exit.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.blocks.RecipeFeastBlock;
import com.qualanex.extradelight.common.recipes.SimpleRecipeWrapper;
import com.qualanex.extradelighttfc.common.RecipeFeastBlockEntity;
import com.qualanex.extradelighttfc.registry.EDTFCBlockEntityTypes;
import com.qualanex.extradelighttfc.util.EDTFCThreadLocals;
import com.qualanex.survivorsdelight.SDConfig;
import com.qualanex.survivorsdelight.common.food.FoodContainerExpansion;
import com.qualanex.survivorsdelight.common.food.block.DecayFoodTransfer;
import com.qualanex.survivorsdelight.common.food.block.ISDDecayingBlock;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import java.util.Optional;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(RecipeFeastBlock.class)
public abstract class RecipeFeastMixin extends Block implements ISDDecayingBlock, EntityBlock {
    public RecipeFeastMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Shadow
    public abstract IntegerProperty getServingsProperty();

    @Shadow
    public abstract int getMaxServings();

    @Override
    public int sdtfc$getServingCount(BlockState blockState) {
        // The serving count is read straight from the block state's servings property, not from
        // the block entity.
        return blockState.m_61143_(getServingsProperty());
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Every placed feast gets a RecipeFeastBlockEntity, which holds the food stack whose decay
        // state later flows into servings.
        return new RecipeFeastBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> type) {
        // A ticker is returned only for the DECAY_RECIPE_FEAST type, with no side check; any other
        // type gets null and so does not tick.
        return type == EDTFCBlockEntityTypes.DECAY_RECIPE_FEAST
                .get() ? (l, p, st, be) -> RecipeFeastBlockEntity.serverTick(l, p, st, (RecipeFeastBlockEntity) be) : null;
    }
    @WrapOperation(
            method = "takeServing",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/crafting/RecipeManager;getRecipeFor(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/Container;Lnet/minecraft/world/level/Level;)Ljava/util/Optional;",
                    remap = true
            ),
            remap = false
    )
    private Optional<Object> edtfc$acceptAltContainer(
            RecipeManager instance, RecipeType<?> recipeType, Container container, Level level,
            Operation<Optional<Object>> original,
            @Local(argsOnly = true) ItemStack usedStack) {
        // The unmodified lookup runs first, so containers that already match a recipe behave
        // exactly as before.
        Optional<Object> originalResult = original.call(instance, recipeType, container, level);
        if (originalResult.isEmpty()) {
            // Retry the lookup with the held container swapped for its alternative
            Item blockItem = this.m_5456_();
            ItemStack replaced = FoodContainerExpansion.replaceStack(usedStack);
            // The held stack is remembered only when the replacement differs from it, so a later
            // step can tell that a swap happened.
            if (!ItemStack.m_41656_(replaced, usedStack)) {
                EDTFCThreadLocals.REPLACED_CONTAINER.set(usedStack);
            }
            // The retry uses a two-slot wrapper holding the block's own item and the swapped
            // stack, and its result is returned even if still empty.
            return original.call(instance, recipeType,
                    new SimpleRecipeWrapper(
                            new ItemStack[] { blockItem.m_7968_(), replaced }),
                    level);
        }
        return originalResult;
    }
    @WrapOperation(
            method = "takeServing",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Inventory;add(Lnet/minecraft/world/item/ItemStack;)Z",
                    remap = true
            ),
            remap = false
    )
    private boolean edtfc$addResult(
            Inventory instance, ItemStack serving,
            Operation<Boolean> original,
            @Local(argsOnly = true) Level level,
            @Local(argsOnly = true) BlockPos pos,
            @Local(argsOnly = true) Player player,
            @Local(argsOnly = true) InteractionHand hand) {
        // Servings from feasts without a RecipeFeastBlockEntity skip all food-state handling and
        // are added unchanged.
        BlockEntity blockEntity = level.m_7702_(pos);
        if(blockEntity instanceof RecipeFeastBlockEntity decayingFeastBlockEntity) {
            ItemStack src = decayingFeastBlockEntity.getStack();
            // With rebalancing on, each serving takes a share of the stored food, e.g.
            // getMaxServings() of 4 gives a factor of 0.25.
            float factor = SDConfig.REBALANCING_FEAST ? 1f / getMaxServings() : 1f;
            DecayFoodTransfer.copyFoodState(src, serving, true, factor);
            // When the lookup wrapper recorded a swapped container, a count-1 stack of the
            // original container is applied to the serving.
            if(!EDTFCThreadLocals.REPLACED_CONTAINER.get().m_41619_()){
                FoodItemContainerApply.applyGeneral(serving, EDTFCThreadLocals.REPLACED_CONTAINER.get().m_255036_(1));
            }
            // The held container's effects are applied only if it has a TFC food capability.
            IFood containerFood = FoodCapability.get(player.m_21120_(hand));
            if(containerFood != null) {
                FoodItemContainerApply.applyGeneral(serving, player.m_21120_(hand).m_255036_(1));
            }
            return original.call(instance, serving);
        } else {
            return original.call(instance, serving);
        }
    }
    @WrapMethod(method = "takeServing", remap = false)
    private InteractionResult edtfc$takeServing(ItemStack stack, Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand, Operation<InteractionResult> original) {
        try {
            return original.call(stack, level, pos, state, player, hand);
        } finally {
            // Clearing in finally ensures a stored container is dropped even if takeServing
            // throws, so it cannot carry into a later call on the same thread.
            EDTFCThreadLocals.REPLACED_CONTAINER.remove();
        }
    }

}
