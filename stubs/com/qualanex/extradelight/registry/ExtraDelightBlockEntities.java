// Stand-in for ExtraDelight's block entity types (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.evaporator.EvaporatorBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.juicer.JuicerBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ExtraDelight.MOD_ID);

    public static final RegistryObject<BlockEntityType<OvenBlockEntity>> OVEN = type("oven", OvenBlockEntity::new, ExtraDelightBlocks.OVEN);
    public static final RegistryObject<BlockEntityType<MixingBowlBlockEntity>> MIXING_BOWL =
            type("mixing_bowl", MixingBowlBlockEntity::new, ExtraDelightBlocks.MIXING_BOWL);
    public static final RegistryObject<BlockEntityType<JuicerBlockEntity>> JUICER = type("juicer", JuicerBlockEntity::new, ExtraDelightBlocks.JUICER);
    public static final RegistryObject<BlockEntityType<MortarBlockEntity>> MORTAR = type("mortar", MortarBlockEntity::new, ExtraDelightBlocks.MORTAR_STONE);
    public static final RegistryObject<BlockEntityType<DryingRackBlockEntity>> DRYING_RACK =
            type("drying_rack", DryingRackBlockEntity::new, ExtraDelightBlocks.DRYING_RACK);
    public static final RegistryObject<BlockEntityType<EvaporatorBlockEntity>> EVAPORATOR =
            type("evaporator", EvaporatorBlockEntity::new, ExtraDelightBlocks.EVAPORATOR);
    // Display and cabinet entities hold nothing the mod reads: plain block entities stand in for them.
    public static final RegistryObject<BlockEntityType<BlockEntity>>
            KNIFE_BLOCK = plain("knife_block", ExtraDelightBlocks.KNIFE_BLOCK),
            FOOD_DISPLAY = plain("food_display", ExtraDelightBlocks.FOOD_DISPLAY),
            FRUIT_BOWL = plain("fruit_bowl", ExtraDelightBlocks.FRUIT_BOWL),
            COUNTER_CABINET_BLOCK = plain("counter_cabinet", ExtraDelightBlocks.COUNTER_CABINET),
            SINK_BLOCK = plain("sink", ExtraDelightBlocks.SINK);

    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> type(String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<Block> block) {
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.<T>m_155273_(factory, block.get()).m_58966_(null));
    }

    private static RegistryObject<BlockEntityType<BlockEntity>> plain(String name, Supplier<Block> block) {
        ResourceLocation id = new ResourceLocation(ExtraDelight.MOD_ID, name);
        return type(name, (pos, state) -> new BlockEntity(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id), pos, state) {}, block);
    }
}
