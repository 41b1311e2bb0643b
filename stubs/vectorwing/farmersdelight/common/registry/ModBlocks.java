// Stand-in for Farmer's Delight's blocks, those the mod uses (host not served here; see README, stubs/).
package vectorwing.farmersdelight.common.registry;

import vectorwing.farmersdelight.FarmersDelight;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, FarmersDelight.MODID);

    public static final RegistryObject<Block> OAK_CABINET = BLOCKS.register("oak_cabinet",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));
}
