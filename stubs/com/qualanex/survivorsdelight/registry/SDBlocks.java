// Stand-in for survivorsdelight's block registry: a cabinet per TFC wood (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.registry;

import com.qualanex.survivorsdelight.SurvivorsDelight;

import java.util.EnumMap;
import java.util.Map;

import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SDBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, SurvivorsDelight.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SurvivorsDelight.MOD_ID);
    public static final Map<Wood, RegistryObject<Block>> CABINETS = new EnumMap<>(Wood.class);

    static {
        for (Wood wood : Wood.values()) {
            String name = wood.m_7912_() + "_cabinet";
            // Each cabinet here is a plain Block that copies a vanilla block's properties, with
            // none of the block entity or storage the mod's cabinets have.
            RegistryObject<Block> block = BLOCKS.register(name,
                    () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));
            ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
            CABINETS.put(wood, block);
        }
    }
}
