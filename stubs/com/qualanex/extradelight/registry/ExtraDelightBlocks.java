// Stand-in for ExtraDelight's block registry: its workstations, feasts and oak displays (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;
import com.qualanex.extradelight.common.blocks.RecipeFeastBlock;
import com.qualanex.extradelight.common.complex.cabinet.countercabinet.CounterCabinetBlock;
import com.qualanex.extradelight.common.complex.cabinet.sink.SinkCabinetBlock;
import com.qualanex.extradelight.common.complex.displays.food.FoodDisplayBlock;
import com.qualanex.extradelight.common.complex.displays.fruitbowl.FruitBowlBlock;
import com.qualanex.extradelight.common.complex.displays.knife.KnifeBlock;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackBlock;
import com.qualanex.extradelight.common.complex.workstations.evaporator.EvaporatorBlock;
import com.qualanex.extradelight.common.complex.workstations.juicer.JuicerBlock;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlock;
import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlock;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ExtraDelight.MOD_ID);

    public static final RegistryObject<Block> OVEN = BLOCKS.register("oven", () -> new OvenBlock(props()));
    public static final RegistryObject<Block> MIXING_BOWL = BLOCKS.register("mixing_bowl", () -> new MixingBowlBlock(props()));
    public static final RegistryObject<Block> JUICER = BLOCKS.register("juicer", () -> new JuicerBlock(props()));
    public static final RegistryObject<Block> MORTAR_STONE = BLOCKS.register("mortar_stone", () -> new MortarBlock(props()));
    public static final RegistryObject<Block> DRYING_RACK = BLOCKS.register("drying_rack", () -> new DryingRackBlock(props()));
    public static final RegistryObject<Block> EVAPORATOR = BLOCKS.register("evaporator", () -> new EvaporatorBlock(props()));
    // ExtraDelight's own (oak) displays and cabinets.
    public static final RegistryObject<Block> KNIFE_BLOCK = BLOCKS.register("oak_knife_block", KnifeBlock::new);
    public static final RegistryObject<Block> FOOD_DISPLAY = BLOCKS.register("oak_food_display", FoodDisplayBlock::new);
    public static final RegistryObject<Block> FRUIT_BOWL = BLOCKS.register("fruit_bowl", () -> new FruitBowlBlock(props()));
    public static final RegistryObject<Block> COUNTER_CABINET = BLOCKS.register("oak_counter_cabinet", CounterCabinetBlock::new);
    public static final RegistryObject<Block> SINK = BLOCKS.register("oak_sink_cabinet", SinkCabinetBlock::new);
    public static final RegistryObject<Block>
            BBQ_RIBS_FEAST = feast("bbq_ribs_feast"), BEEF_WELLINGTON_FEAST = feast("beef_wellington_feast"),
            HAGGIS_FEAST = feast("haggis_feast"), MINT_LAMB_FEAST = feast("mint_lamb_feast"),
            PORK_AND_APPLES_FEAST = feast("pork_and_apples_feast"), PULLED_PORK_FEAST = feast("pulled_pork_feast"),
            RACK_LAMB_FEAST = feast("rack_lamb_feast"), SALAD_FEAST = feast("salad_feast");

    /**
     * Every workstation and feast in this stub shares one set of properties copied from a single
     * vanilla block, whereas ExtraDelight gives its workstations their own settings.
     */
    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50705_);
    }

    private static RegistryObject<Block> feast(String name) {
        return BLOCKS.register(name, () -> new RecipeFeastBlock(props().m_60955_()));
    }
}
