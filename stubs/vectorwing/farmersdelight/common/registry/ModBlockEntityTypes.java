// Stand-in for Farmer's Delight's block entity types: the cabinet (host not served here; see README, stubs/).
package vectorwing.farmersdelight.common.registry;

import vectorwing.farmersdelight.FarmersDelight;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, FarmersDelight.MODID);

    // A plain block entity stands in for the cabinet's storage.
    public static final RegistryObject<BlockEntityType<BlockEntity>> CABINET = TILES.register("cabinet",
            () -> BlockEntityType.Builder.<BlockEntity>m_155273_((pos, state) -> new BlockEntity(ModBlockEntityTypes.CABINET.get(), pos, state) {},
                    ModBlocks.OAK_CABINET.get()).m_58966_(null));
}
