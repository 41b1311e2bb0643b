/*
 * Adds a Jade tooltip to recipe feast blocks showing the food stack held by their decaying block
 * entity, followed by TerraFirmaCraft's food details for that stack. The @WailaPlugin class
 * registers the one enum provider for RecipeFeastBlock on the client side. Jade then calls
 * appendTooltip for a looked-at block, which reads the block entity from the accessor and appends
 * lines.
 */
package com.qualanex.extradelighttfc.compat;

import com.qualanex.extradelight.common.blocks.RecipeFeastBlock;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.survivorsdelight.common.food.block.SDDecayingBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class EDTFCJadePlugin implements IWailaPlugin {
    @Override
    public void registerClient(IWailaClientRegistration reg) {
        reg.registerBlockComponent(EDDecayComponentProvider.INSTANCE, RecipeFeastBlock.class);
    }

    public enum EDDecayComponentProvider implements IBlockComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig cfg) {
            BlockEntity be = accessor.getBlockEntity();
            // A missing block entity fails the instanceof check too, so such blocks simply get no
            // extra lines.
            if (!(be instanceof SDDecayingBlockEntity decay)) return;

            ItemStack stack = decay.getStack();
            if (stack.m_41619_()) return;
            tooltip.add(stack.m_41786_());
            List<Component> lines = new ArrayList<>();
            // FoodCapability fills a temporary list, which is then copied line by line into the
            // tooltip below the stack's name.
            FoodCapability.addTooltipInfo(stack,lines);
            lines.forEach(tooltip :: add);
        }

        @Override
        public ResourceLocation getUid() {
            // Unique id under this mod's namespace that Jade uses to identify this provider.
            return ExtraDelightTFC.modLoc("feast_decay");
        }
    }
}
