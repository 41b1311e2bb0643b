/*
 * Fruit bowl block with one fixed style. Style queries return 0 or m_49966_, and the style-change
 * and tooltip overrides do nothing. The m_5707_ override replaces the parent's version and runs
 * its own fixed sequence of calls.
 */
package com.qualanex.extradelighttfc.common;

import com.qualanex.extradelight.common.complex.displays.fruitbowl.FruitBowlBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public final class WoodenFruitBowlBlock extends FruitBowlBlock
{
    public WoodenFruitBowlBlock()
    {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_());
    }

    /**
     * With exactly one style, index 0 is the only style and getState ignores its argument.
     */
    @Override public int numStyles() { return 1; }
    @Override public int getCurrentStyle(BlockState state) { return 0; }
    @Override public BlockState getState(int style) { return m_49966_(); }

    /**
     * Style cycling is an empty override because there is nothing to cycle to, so the block state
     * stays as it is.
     */
    @Override
    public void setNextStyle(Level level, BlockPos pos, BlockState state)
    {
    }

    @Override
    public void setPrevStyle(Level level, BlockPos pos, BlockState state)
    {
    }

    /**
     * Any index is ignored, including out-of-range ones.
     */
    @Override
    public void setStyle(Level level, BlockPos pos, BlockState state, int index)
    {
    }

    /**
     * Empty override, so no tooltip lines are added.
     */
    @Override
    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag)
    {
    }

    /**
     * There is no super call, so the parent's behaviour is replaced by the three steps below, run
     * in this order.
     */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        m_142387_(level, player, pos, state);
        // PiglinAi.m_34873_ runs only when the state carries BlockTags.f_13088_.
        if (state.m_204336_(BlockTags.f_13088_)) {
            PiglinAi.m_34873_(player, false);
        }
        // The game event fires for every state, tagged or not.
        level.m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(player, state));
    }
}
