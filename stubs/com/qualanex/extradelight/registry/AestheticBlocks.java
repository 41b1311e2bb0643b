// Stand-in for ExtraDelight's aesthetic blocks: the wallpapers, one per dye colour (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AestheticBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ExtraDelight.MOD_ID);

    // Indexed by DyeColor id.
    public static final List<RegistryObject<Block>> WALLPAPER_BLOCKS = new ArrayList<>();

    static {
        for (DyeColor color : DyeColor.values()) {
            WALLPAPER_BLOCKS.add(BLOCKS.register(color.m_41065_() + "_wallpaper",
                    () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_))));
        }
    }
}
