/*
 * Tests the stone mortar block through its use method, with one recipe manager built at boot. That
 * manager holds a plain ExtraDelight olive recipe followed by each generated recipe whose path
 * starts with "mortar/", each read back through the `RecipeManager` static call from what the data
 * builder gives. Each test places a fresh mortar and player in a server or client level and clicks
 * with different held stacks. It checks the grind count, dropped items, tank contents, pestle
 * damage and which hands broke.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;

import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mortar.recipes.MortarRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.data.EDTFCMortarRecipes;
import com.qualanex.extradelighttfc.registry.EDTFCItems;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.fluids.SimpleFluid;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MortarTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * One static manager shared across tests; `place` sets it on each new level.
     */
    static RecipeManager recipes = new RecipeManager();
    Level level;
    Player player;
    MortarBlockEntity mortar;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        Item olive = TFCItems.FOOD.get(Food.OLIVE).get();
        // A plain ExtraDelight recipe for olives comes first; the mod's own are read as written by its data.
        List<Recipe<?>> all = new ArrayList<>(List.of(new MortarRecipe(ExtraDelightTFC.modLoc("plain"), "", Ingredient.m_43929_(olive), new ItemStack(Items.f_42499_), FluidStack.EMPTY, 1)));
        // Only ids whose path starts with "mortar/" are kept; others from the builder are skipped.
        EDTFCMortarRecipes.build(r -> { if (r.m_6445_().m_135815_().startsWith("mortar/")) all.add(RecipeManager.m_44045_(r.m_6445_(), r.m_125966_())); });
        recipes.m_44024_(all);
    }

    /**
     * Stores the level, gives it the shared recipes and places the mortar's default state, and the
     * cast relies on a `MortarBlockEntity` being there.
     */
    void place(Level lvl) {
        level = lvl;
        level.setRecipeManager(recipes);
        level.m_46597_(POS, ExtraDelightBlocks.MORTAR_STONE.get().m_49966_());
        mortar = (MortarBlockEntity) level.m_7702_(POS);
        player = new Player(level);
    }

    /**
     * Only the main hand is set; the off hand keeps whatever an earlier step gave it.
     */
    InteractionResult use(ItemStack held) {
        player.m_21008_(MAIN_HAND, held);
        return ExtraDelightBlocks.MORTAR_STONE.get().m_6227_(level.m_8055_(POS), level, POS, player, MAIN_HAND, null);
    }

    // Olives put in and ground with a stone pestle give paste per olive and olive oil water.
    @Test
    void groundOlivesGivePasteAndOil() {
        place(new ServerLevel());
        // The first click puts two olives into the mortar.
        use(new ItemStack(TFCItems.FOOD.get(Food.OLIVE).get(), 2));
        ItemStack pestle = new ItemStack(EDTFCItems.STONE_PESTLE.get());
        // Clicks one to three each raise the grind by one and produce nothing yet.
        for (int i = 1; i <= 3; i++) {
            assertEquals(InteractionResult.SUCCESS, use(pestle));
            assertEquals(i, mortar.getGrind());
        }
        assertEquals(List.of(), level.entities);
        // The fourth click completes the grind.
        use(pestle);
        // Two dropped stacks of 2 paste each: one drop per olive.
        assertEquals(List.of("2 olive_paste", "2 olive_paste"), level.entities.stream().map(e -> ((ItemEntity) e).m_32055_().toString()).toList());
        assertEquals(200, mortar.getFluidTank().getFluidAmount());
        assertSame(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.OLIVE_OIL_WATER).source().get(), mortar.getFluidTank().getFluid().getFluid());
        assertEquals(0, mortar.getGrind());
        assertEquals(true, mortar.getInsertedItem().m_41619_());
        // Damage 4: one point for each of the four pestle clicks.
        assertEquals(4, pestle.m_41773_());
        use(pestle);
        // With the mortar empty, a click adds no damage.
        assertEquals(4, pestle.m_41773_());
    }

    // A grind whose fluid would not fit waits; wear goes to the off-hand pestle and breaks it.
    @Test
    void grindWaitsForRoomAndWearsPestleInHand() {
        place(new ServerLevel());
        // Ten wheat seeds put into the mortar.
        use(new ItemStack(TFCItems.CROP_SEEDS.get(Crop.WHEAT).get(), 10));
        // 3600 mB oil already in the tank, so the grind's fluid would not fit.
        mortar.getFluidTank().fill(new FluidStack(ExtraDelightFluids.OIL.FLUID.get(), 3600), FluidAction.EXECUTE);
        ItemStack pestle = new ItemStack(EDTFCItems.STONE_PESTLE.get());
        player.m_21008_(OFF_HAND, pestle);
        ItemStack stick = new ItemStack(Items.f_42398_);
        // Stick in the main hand, pestle in the off hand: no progress and no wear while the fluid
        // would not fit.
        use(stick);
        assertEquals(0, mortar.getGrind());
        assertEquals(0, pestle.m_41773_());
        mortar.getFluidTank().drain(100, FluidAction.EXECUTE);
        // Damage set one short of the maximum, so the next point of wear breaks the pestle.
        pestle.m_41721_(pestle.m_41776_() - 1);
        use(stick);
        assertEquals(1, mortar.getGrind());
        // The stick in the main hand takes no wear; it all goes to the off-hand pestle.
        assertEquals(0, stick.m_41773_());
        assertEquals(true, player.m_21120_(OFF_HAND).m_41619_());
        assertEquals(List.of(OFF_HAND), player.brokenHands);
    }

    // A glass bottle takes a registered bottle's volume of oil, claims the click when short; clients do nothing.
    @Test
    void bottlesOilAndClientDoesNothing() {
        place(new ServerLevel());
        mortar.getFluidTank().fill(new FluidStack(ExtraDelightFluids.OIL.FLUID.get(), 250), FluidAction.EXECUTE);
        ItemStack bottles = new ItemStack(Items.f_42590_, 2);
        // 250 mB is short of a bottle: SUCCESS, yet no bottle is used and none goes into the
        // mortar.
        assertEquals(InteractionResult.SUCCESS, use(bottles));
        assertEquals(2, bottles.m_41613_());
        assertEquals(true, mortar.getInsertedItem().m_41619_());
        // 250 + 350 = 600 mB.
        mortar.getFluidTank().fill(new FluidStack(ExtraDelightFluids.OIL.FLUID.get(), 350), FluidAction.EXECUTE);
        use(bottles);
        assertEquals(1, bottles.m_41613_());
        // 600 - 500 = 100 mB, so one bottle takes 500 mB.
        assertEquals(100, mortar.getFluidTank().getFluidAmount());
        assertEquals(true, player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ExtraDelightItems.COOKING_OIL.get())));

        // A client level for the same mortar setup.
        place(new Level(true));
        mortar.getItemHandler().setStackInSlot(0, new ItemStack(TFCItems.FOOD.get(Food.OLIVE).get()));
        ItemStack pestle = new ItemStack(EDTFCItems.STONE_PESTLE.get());
        // Four clicks all report SUCCESS on the client.
        for (int i = 0; i < 4; i++) assertEquals(InteractionResult.SUCCESS, use(pestle));
        assertEquals(1, mortar.getInsertedItem().m_41613_());
        // The olive is still there and the pestle took no damage, so nothing was ground.
        assertEquals(0, pestle.m_41773_());
    }
}
