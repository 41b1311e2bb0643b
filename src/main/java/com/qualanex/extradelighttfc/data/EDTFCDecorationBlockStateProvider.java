/*
 * Writes blockstate and model files for the per-wood decorations and wallpaper moldings of every
 * TFC wood. registerStatesAndModels visits each wood, resolves its planks texture once, and passes
 * each decoration to register and each wallpaper to wallpaper. Those build child models of parent
 * models in the extradelight namespace and fill their texture slots with planks, cabinet or
 * wallpaper textures. The models are then attached to horizontal, simple, variant or multipart
 * blockstates. Cabinet and sink textures come from cabinetTexture, and every model uses the cutout
 * render type.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.common.aethetics.MoldingBlock;
import com.qualanex.extradelight.common.complex.displays.food.FoodDisplayBlock;
import com.qualanex.extradelight.registry.AestheticBlocks;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations;
import com.qualanex.survivorsdelight.registry.SDBlocks;

import java.util.Map;

import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.common.registry.ModBlocks;

public final class EDTFCDecorationBlockStateProvider extends BlockStateProvider {
    private static final ResourceLocation STEP_STOOL = edModel("stepstool");
    private static final ResourceLocation KNIFE_BLOCK = edModel("knifeblock");
    private static final ResourceLocation FOOD_DISPLAY = edModel("food_display");
    private static final ResourceLocation FOOD_DISPLAY_ENCASED = edModel("food_display_encased");
    private static final ResourceLocation FRUIT_BOWL = edModel("fruit_bowl");
    private static final ResourceLocation HALF_CABINET = edModel("half_cabinet");
    private static final ResourceLocation SINK = edModel("sink_cabinet_bare");
    private static final ResourceLocation TAP_TEXTURE = edModel("tap");
    private static final ResourceLocation DRIED_CORN_FENCE = edModel("dried_corn_fence");
    private static final ResourceLocation MOLDING_BOTTOM = edModel("molding_bottom");
    private static final ResourceLocation MOLDING_TOP = edModel("molding_top");
    /**
     * Maps each horizontal direction to the boolean state property tested in that direction's
     * fence-side part; cornFence looks up all four.
     */
    private static final Map<Direction, BooleanProperty> CONNECTIONS = Map.of(
            Direction.NORTH, BlockStateProperties.f_61368_,
            Direction.EAST, BlockStateProperties.f_61369_,
            Direction.SOUTH, BlockStateProperties.f_61370_,
            Direction.WEST, BlockStateProperties.f_61371_
    );
    private static final String CUTOUT = "minecraft:cutout";

    public EDTFCDecorationBlockStateProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "extradelighttfc", helper);
    }

    @Override
    protected void registerStatesAndModels() {
        for (Wood wood : Wood.values()) {
            // Shared by every decoration and wallpaper of this wood, and placed in whichever
            // texture slot the parent model expects.
            ResourceLocation planks = blockTexture(wood.getBlock(Wood.BlockType.PLANKS).get());
            EDTFCDecorations.WOODS.get(wood).forEach((kind, handle) -> register(wood, kind, handle.get(), planks));
            EDTFCDecorations.WALLPAPERS.get(wood).forEach((color, handle) -> wallpaper(handle.get(), color, planks));
        }
    }

    /**
     * The kind picks the parent model and the blockstate shape: most kinds get one variant per
     * facing from horizontalBlock, the fruit bowl gets one unrotated model, and the corn fence
     * gets a multipart state.
     */
    private void register(Wood wood, EDTFCDecorations.Kind kind, Block block, ResourceLocation planks) {
        String name = name(block);
        switch (kind) {
            case STEP_STOOL -> horizontalBlock(block, wooden(name, STEP_STOOL, planks));
            case KNIFE_BLOCK -> horizontalBlock(block, wooden(name, KNIFE_BLOCK, planks));
            // Both models share the planks texture; each state shows the _encased copy when its
            // ENCASED value is true.
            case FOOD_DISPLAY -> {
                ModelFile bare = wooden(name, FOOD_DISPLAY, planks);
                ModelFile encased = wooden(name + "_encased", FOOD_DISPLAY_ENCASED, planks);
                horizontalBlock(block, state -> state.m_61143_(FoodDisplayBlock.ENCASED) ? encased : bare);
            }
            case FRUIT_BOWL -> simpleBlock(block, wooden(name, FRUIT_BOWL, planks));
            // Each cabinet gets a closed model and an _open one, and the boolean property tested
            // below chooses between them per state.
            case HALF_CABINET, COUNTER_CABINET -> {
                ModelFile closed = cabinet(wood, kind, name, false);
                ModelFile open = cabinet(wood, kind, name + "_open", true);
                horizontalBlock(block, state -> state.m_61143_(BlockStateProperties.f_61446_) ? open : closed);
            }
            // Slot 0 holds the tap, slots 1 to 3 hold the front, side and top of this wood's
            // cabinet, and slot 4 holds the planks, with the cabinet front as particle.
            case SINK -> horizontalBlock(block, models()
                    .withExistingParent(name, SINK)
                    .renderType(CUTOUT)
                    .texture("0", TAP_TEXTURE)
                    .texture("1", cabinetTexture(wood, CabinetFace.FRONT))
                    .texture("2", cabinetTexture(wood, CabinetFace.SIDE))
                    .texture("3", cabinetTexture(wood, CabinetFace.TOP))
                    .texture("4", planks)
                    .texture("particle", cabinetTexture(wood, CabinetFace.FRONT)));
            // cornFence needs a FenceBlock, so this cast throws if the registered corn fence is of
            // another block class.
            case DRIED_CORN_FENCE -> cornFence((FenceBlock) block, planks);
        }
    }

    private BlockModelBuilder wooden(String name, ResourceLocation parent, ResourceLocation planks) {
        return models().withExistingParent(name, parent).renderType(CUTOUT)
                .texture("0", planks)
                .texture("particle", planks);
    }

    /**
     * The open flag only swaps the front texture; side and top are the same for both models. Half
     * cabinets fill slots 0 to 2 of their parent and keep the closed front as particle even when
     * open, while counter cabinets become an orientable cube with the same side, front and top
     * textures.
     */
    private ModelFile cabinet(Wood wood, EDTFCDecorations.Kind kind, String name, boolean open) {
        ResourceLocation front = cabinetTexture(wood, open ? CabinetFace.FRONT_OPEN : CabinetFace.FRONT);
        ResourceLocation side = cabinetTexture(wood, CabinetFace.SIDE);
        ResourceLocation top = cabinetTexture(wood, CabinetFace.TOP);
        if (kind == EDTFCDecorations.Kind.HALF_CABINET) {
            return models().withExistingParent(name, HALF_CABINET).renderType(CUTOUT)
                    .texture("0", front)
                    .texture("1", side)
                    .texture("2", top)
                    .texture("particle", cabinetTexture(wood, CabinetFace.FRONT));
        }
        return models().orientable(name, side, front, top).renderType(CUTOUT);
    }

    /**
     * Both halves put the dye's wallpaper texture in slot 0 and the wood's planks in slot 1; the
     * HALF value DOWN selects the bottom model and UP selects the _top model.
     */
    private void wallpaper(Block block, DyeColor color, ResourceLocation planks) {
        // The wallpaper texture is taken from ExtraDelight's wallpaper block for this dye, looked
        // up by the dye's numeric id.
        ResourceLocation wallpaper = blockTexture(AestheticBlocks.WALLPAPER_BLOCKS.get(color.m_41060_()).get());
        ModelFile bottom = models().withExistingParent(name(block), MOLDING_BOTTOM).renderType(CUTOUT)
                .texture("0", wallpaper)
                .texture("1", planks)
                .texture("particle", wallpaper);
        ModelFile top = models().withExistingParent(name(block) + "_top", MOLDING_TOP).renderType(CUTOUT)
                .texture("0", wallpaper)
                .texture("1", planks)
                .texture("particle", wallpaper);
        getVariantBuilder(block).partialState().with(MoldingBlock.HALF, Direction.DOWN).modelForState().modelFile(bottom).addModel();
        getVariantBuilder(block).partialState().with(MoldingBlock.HALF, Direction.UP).modelForState().modelFile(top).addModel();
    }

    /**
     * The post model is drawn in every state, while the shared side model is added once per
     * horizontal direction and only shows when that direction's connection property is true.
     */
    private void cornFence(FenceBlock block, ResourceLocation planks) {
        ModelFile post = models().withExistingParent(name(block), DRIED_CORN_FENCE).renderType(CUTOUT)
                .texture("1", planks);
        ModelFile side = models().fenceSide(name(block) + "_side", planks).renderType(CUTOUT);
        getMultipartBuilder(block).part().modelFile(post).addModel().end();
        // For example, a yaw of 270 gives (270 + 180) % 360 = 90 and a yaw of 180 gives 0, so the
        // rotation stays within 0 to 359; uvLock keeps the planks texture aligned after turning.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Side model is rotated half a turn relative to the direction's yaw
            getMultipartBuilder(block).part()
                    .modelFile(side)
                    .rotationY(((int) direction.m_122435_() + 180) % 360)
                    .uvLock(true)
                    .addModel()
                    .condition(CONNECTIONS.get(direction), true)
                    .end();
        }
    }

    /**
     * Oak uses ModBlocks.OAK_CABINET and every other wood uses its SDBlocks.CABINETS entry. The
     * block id gets a block/ prefix and the face suffix, so an id ns:foo_cabinet with FRONT
     * becomes ns:block/foo_cabinet_front.
     */
    private static ResourceLocation cabinetTexture(Wood wood, CabinetFace face) {
        ResourceLocation id = wood == Wood.OAK
                ? ModBlocks.OAK_CABINET.getId()
                : SDBlocks.CABINETS.get(wood).getId();
        return id.m_246208_("block/").m_266382_(face.suffix);
    }

    private enum CabinetFace {
        FRONT("_front"),
        FRONT_OPEN("_front_open"),
        SIDE("_side"),
        TOP("_top");

        private final String suffix;

        CabinetFace(String suffix) {
            this.suffix = suffix;
        }
    }

    private static String name(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

    /**
     * For example, edModel("stepstool") gives extradelight:block/stepstool; TAP_TEXTURE uses the
     * same helper for a texture path.
     */
    private static ResourceLocation edModel(String name) {
        return ResourceLocation.fromNamespaceAndPath("extradelight", "block/" + name);
    }
}
