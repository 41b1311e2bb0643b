/*
 * Adapts FirmaLife drying and oven recipes to ExtraDelight's drying rack and oven. canDryFood and
 * driedFoodOutput accept only drying recipes whose result adds the DRIED trait. findDryingRecipe
 * wraps any matching FirmaLife drying recipe in a private DryingRackRecipe subclass that forwards
 * matching and assembly. ovenCooking runs one heating pass over slots 0 to 8 of an ExtraDelight
 * oven, moving finished items into the output slot or dropping them as item entities.
 */
package com.qualanex.extradelighttfc.compat;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.eerussianguy.firmalife.common.recipes.DryingRecipe;
import com.eerussianguy.firmalife.common.recipes.FLRecipeTypes;
import com.eerussianguy.firmalife.common.recipes.OvenRecipe;
import com.eerussianguy.firmalife.config.FLConfig;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackRecipe;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlock;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;

import java.util.Arrays;
import java.util.Optional;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.AddRemoveTraitModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import vectorwing.farmersdelight.common.utility.ItemUtils;

/**
 * FirmaLife adapters for EDTFC station behavior.
 */
public class EDTFCFirmaLifeCompat {
    /**
     * True when any result modifier is an AddRemoveTraitModifier that adds, rather than removes,
     * FLFoodTraits.DRIED, with the trait compared by reference; a result with no modifiers gives
     * false.
     */
    private static boolean addsDried(DryingRecipe recipe) {
        return Arrays.stream(recipe.getResult().modifiers())
            .anyMatch((ItemStackModifier modifier) -> modifier instanceof AddRemoveTraitModifier trait && trait.add() && trait.trait() == FLFoodTraits.DRIED);
    }
    
    /**
     * Recipes cached for the item that add other traits, or remove DRIED, do not count.
     */
    public static boolean canDryFood(Item item) {
        return DryingRecipe.CACHE.getAll(item).stream().anyMatch(EDTFCFirmaLifeCompat::addsDried);
    }

    /**
     * Returns the first cached recipe that passes three checks: it adds DRIED, its ingredient
     * accepts the input, and the assembled stack is the input's own item and really carries DRIED.
     * Recipes that turn the input into a different item are skipped, and if none qualifies the
     * result is ItemStack.f_41583_.
     */
    public static ItemStack driedFoodOutput(ItemStack input, RegistryAccess access) {
        for (DryingRecipe recipe : DryingRecipe.CACHE.getAll(input.m_41720_())) {
            if (!addsDried(recipe) || !recipe.getIngredient().test(input)) continue;
            ItemStack output = recipe.assemble(new ItemStackInventory(input.m_255036_(1)), access);
            if (output.m_150930_(input.m_41720_()) && FoodCapability.hasTrait(output, FLFoodTraits.DRIED)) {
                return output;
            }
        }
        return ItemStack.f_41583_;
    }
    
    // Presents a FirmaLife drying recipe as an ExtraDelight drying rack recipe.
    private static final class DryingBridgeRecipe extends DryingRackRecipe {
        /**
         * The superclass receives ItemStack.f_41583_ as its fixed result, so the real output comes
         * only from assemble through this delegate.
         */
        private final DryingRecipe delegate;

        /**
         * dryingTicks is read from the FirmaLife server config once here, so a config change
         * reaches only bridges built afterwards.
         */
        private DryingBridgeRecipe(DryingRecipe recipe) {
            super(recipe.m_6423_(), "firmalife",
                recipe.getIngredient(),
                ItemStack.f_41583_,
                0.0F,
                FLConfig.SERVER.dryingTicks.get());
            this.delegate = recipe;
        }

        @Override
        public boolean matches(SimpleContainer inv, Level level) {
            // Matching and assembly consult only slot 0 of the rack container.
            return delegate.matches(new ItemStackInventory(inv.m_8020_(0)), level);
        }

        @Override
        public ItemStack assemble(SimpleContainer inv, RegistryAccess access) {
            return delegate.assemble(new ItemStackInventory(inv.m_8020_(0).m_255036_(1)), access);
        }
    }

    /**
     * An empty input returns early. Unlike canDryFood, this accepts any matching FirmaLife drying
     * recipe, DRIED or not, and every call wraps it in a new bridge.
     */
    public static Optional<DryingRackRecipe> findDryingRecipe(Level level, ItemStack input) {
        if (input.m_41619_()) return Optional.empty();
        DryingRecipe recipe = DryingRecipe.getRecipe(level, new ItemStackInventory(input));
        return recipe == null ? Optional.empty() : Optional.of(new DryingBridgeRecipe(recipe));
    }

    /**
     * OvenRecipe.getRecipe needs no Level, so this works with only a RegistryAccess; no recipe
     * gives ItemStack.f_41583_.
     */
    public static ItemStack getOvenReferenceResult(ItemStack ingredient, RegistryAccess access) {
        OvenRecipe recipe = OvenRecipe.getRecipe(ingredient);
        return recipe == null ? ItemStack.f_41583_ : recipe.assemble(new ItemStackInventory(ingredient.m_255036_(1)), access);
    }

    /**
     * Looks the recipe up through the level's recipe manager instead, handing the whole ingredient
     * stack to both matching and assembly.
     */
    public static ItemStack getOvenResult(ItemStack ingredient, Level level) {
        Optional<OvenRecipe> recipe = level.m_7465_().m_44015_(
            FLRecipeTypes.OVEN.get(), new ItemStackInventory(ingredient), level);
        return recipe.map(ovenRecipe -> ovenRecipe.assemble(new ItemStackInventory(ingredient), level.m_9598_()))
            .orElse(ItemStack.f_41583_);
    }

    /**
     * Cooking happens only when every non-empty slot from 0 to 8 equals the first one found under
     * ItemStack.m_41656_, and that first stack has a heat capability; mixed contents leave the
     * oven untouched.
     */
    public static void ovenCooking(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven) {
        var firstStack = ItemStack.f_41583_;
        boolean bulkOvenCooking = true;
        var inventory = oven.getInventory();
        // After a mismatch clears bulkOvenCooking, the remaining slots are skipped. If all slots
        // are empty, the flag stays true and firstStack stays ItemStack.f_41583_, so the recipe
        // lookup below decides.
        for (int i = 0; i < 9; i++) {
            if (bulkOvenCooking) {
                if (!inventory.getStackInSlot(i).m_41619_()) {
                    if (firstStack.m_41619_())
                        firstStack = inventory.getStackInSlot(i);
                    if (!ItemStack.m_41656_(firstStack, inventory.getStackInSlot(i)))
                        bulkOvenCooking = false;
                }
            }
        }

        if (bulkOvenCooking) {
            var ovenRecipe = level.m_7465_().m_44015_(FLRecipeTypes.OVEN.get(), new ItemStackInventory(firstStack), level);
            var firstHeat = HeatCapability.get(firstStack);
            // One recipe, found from firstStack, is applied to every slot; this holds only because
            // the loop above made all non-empty slots alike.
            if (ovenRecipe.isPresent() && firstHeat != null) {
                for (int i = 0; i < 9; i++) {
                    ItemStack stack = inventory.getStackInSlot(i);
                    if (!stack.m_41619_()) {
                        var heat = HeatCapability.get(stack);
                        if (heat != null) {
                            // The target is ten above the recipe temperature. For a recipe at 200,
                            // stacks heat toward 210 and cook once they reach 200.
                            HeatCapability.addTemp(heat, ovenRecipe.get().getTemperature() + 10, 2.0f);

                            if (heat.getTemperature() < ovenRecipe.get().getTemperature()) continue;

                            var result = ovenRecipe.get().assemble(new ItemStackInventory(stack.m_255036_(1)), level.m_9598_());

                            boolean outputFinished = false;

                            // An empty output slot takes the result directly. Otherwise the
                            // existing output is set to the new result's temperature, and gets its
                            // own back if the result is dropped.
                            float outputTemperature = HeatCapability.getTemperature(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT));
                            if (inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41619_()) {
                                inventory.setStackInSlot(OvenBlockEntity.OUTPUT_SLOT, result);
                                outputFinished = true;
                            } else {
                                Optional.ofNullable(HeatCapability.get(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT))).ifPresent(heatResult -> {
                                    heatResult.setTemperature(HeatCapability.getTemperature(result));
                                });
                            }

                            // The result merges only if the output has room for it and matches apart
                            // from creation date.
                            if (!outputFinished && inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41613_() + result.m_41613_() <= inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41741_()) {

                                if (FoodCapability.areStacksStackableExceptCreationDate(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT), result)) {
                                    inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT).m_41769_(result.m_41613_());
                                    outputFinished = true;
                                }
                            }

                            // A result that neither filled an empty slot nor merged puts back the
                            // output's saved temperature, undoing the change above. It is then
                            // spawned 0.7 above the block's base, offset 0.25 from the centre
                            // along the direction derived from FACING, and pushed that way.
                            if (!outputFinished) {
                                Optional.ofNullable(HeatCapability.get(inventory.getStackInSlot(OvenBlockEntity.OUTPUT_SLOT))).ifPresent(heatOutput -> heatOutput.setTemperature(outputTemperature));
                                Direction direction = state.m_61143_(OvenBlock.FACING).m_122428_();
                                double x = pos.m_123341_() + 0.5D + direction.m_122429_() * 0.25D;
                                double y = pos.m_123342_() + 0.7D;
                                double z = pos.m_123343_() + 0.5D + direction.m_122431_() * 0.25D;

                                ItemUtils.spawnItemEntity(level, result, x, y, z, direction.m_122429_() * 0.08f, 0.25D, direction.m_122431_() * 0.08f);
                            }
                            // This runs whether the result was stored, merged or dropped. Items
                            // still left in the slot have their temperature reset to 0, so they
                            // start heating again from cold.
                            stack.m_41774_(1);
                            if (!stack.m_41619_())
                                heat.setTemperature(0f);
                        }
                    }
                }
            }
        }
    }
}
