// Stand-in for ExtraDelight's FruitBowlBlock: a bowl with selectable styles (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.displays.fruitbowl;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FruitBowlBlock extends Block {
    public static final IntegerProperty STYLE = IntegerProperty.m_61631_("style", 0, 2);

    public FruitBowlBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(STYLE, 0));
    }

    public int numStyles() {
        return 3;
    }

    public int getCurrentStyle(BlockState state) {
        return state.m_61143_(STYLE);
    }

    public BlockState getState(int style) {
        return m_49966_().m_61124_(STYLE, style);
    }

    public void setNextStyle(Level level, BlockPos pos, BlockState state) {
        setStyle(level, pos, state, (getCurrentStyle(state) + 1) % numStyles());
    }

    public void setPrevStyle(Level level, BlockPos pos, BlockState state) {
        setStyle(level, pos, state, (getCurrentStyle(state) + numStyles() - 1) % numStyles());
    }

    public void setStyle(Level level, BlockPos pos, BlockState state, int index) {
        level.m_46597_(pos, getState(index));
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("extradelight.tooltip.styleable"));
    }
}
