/*
 * Places a juicer block in a fresh server level and fills its tank with 1000 mB of orange juice.
 * It then calls the block's use method with different stacks in the player's main hand and checks
 * the result, the held stack's count, the tank amount, the player's inventory and the items
 * dropped in the level. The level, juicer, player and `bottles` stack are shared by every step, in
 * order. Each later check depends on the tank amount and inventory contents left by the earlier
 * steps.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualanex.extradelight.common.complex.workstations.juicer.JuicerBlockEntity;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class JuicerTest {
    // A glass bottle takes a bottle of orange juice (500 mB); a bowl takes nothing.
    @Test
    void glassBottleTakesJuice() throws Exception {
        Launcher.boot(false, false);
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Places the juicer's default block state at `pos`; the cast on the next line relies on
        // the level creating a `JuicerBlockEntity` there.
        level.m_46597_(pos, ExtraDelightBlocks.JUICER.get().m_49966_());
        JuicerBlockEntity juicer = (JuicerBlockEntity) level.m_7702_(pos);
        // 1000 mB is two bottles' worth at 500 mB each, which the steps below use up: one bottle
        // into the inventory, one dropped.
        juicer.getFluidTank().fill(new FluidStack(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 1000), FluidAction.EXECUTE);
        Player player = new Player(level);
        ItemStack bottles = new ItemStack(Items.f_42590_, 3);
        // The `bottles` stack goes first; the check below tells the two apart by reference (`==`),
        // so only that exact stack is expected to return SUCCESS.
        for (ItemStack held : new ItemStack[] {bottles, new ItemStack(Items.f_42399_)}) {
            player.m_21008_(InteractionHand.MAIN_HAND, held);
            InteractionResult result = ExtraDelightBlocks.JUICER.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
            assertEquals(held == bottles ? InteractionResult.SUCCESS : InteractionResult.PASS, result);
        }
        // One of the three bottles is used: 3 - 1 = 2.
        assertEquals(2, bottles.m_41613_());
        // 1000 - 500 = 500 mB left in the tank.
        assertEquals(500, juicer.getFluidTank().getFluidAmount());
        // Exactly one inventory stack holds the filled juice item.
        assertEquals(1, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ExtraDelightItems.ORANGE_JUICE.get())).count());
        // With no room left the filled bottle drops at the player.
        for (int i = 1; i < 36; i++) player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42399_));
        // The same `bottles` stack is put back, so its count carries on from 2.
        player.m_21008_(InteractionHand.MAIN_HAND, bottles);
        ExtraDelightBlocks.JUICER.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        // 2 - 1 = 1, so the bottle was still used even though the result could not go into the
        // inventory.
        assertEquals(1, bottles.m_41613_());
        // The dropped entity is the level's first and only one; its stack prints as count then
        // item path.
        assertEquals("1 orange_juice", ((ItemEntity) level.entities.get(0)).m_32055_().toString());
        // Less than a bottle's worth gives no bottle.
        juicer.getFluidTank().fill(new FluidStack(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 200), FluidAction.EXECUTE);
        // The tank went 500 - 500 = 0 and then up to 200, which is under 500, so the use returns
        // PASS.
        assertEquals(InteractionResult.PASS, ExtraDelightBlocks.JUICER.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
        // Still one entity, so the PASS case drops nothing.
        assertEquals(1, level.entities.size());
    }
}
