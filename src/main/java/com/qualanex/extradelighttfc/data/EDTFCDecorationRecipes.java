/*
 * Generates crafting recipes for every TFC wood's decorations and wallpapers. build looks up each
 * wood's slab, SDBlocks cabinet and decoration map, then creates a shaped or shapeless recipe for
 * each decoration kind. It sends each recipe through save, which adds an unlock criterion on the
 * wood's planks and an id under decorations/. Every recipe is wrapped in DecorationRecipe so its
 * advancement id gets a recipes/ prefix. The knife block is also wrapped in DamageInputsRecipe,
 * which switches its serializer to TFC's damage-input shaped crafting.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations;
import com.qualanex.survivorsdelight.registry.SDBlocks;

import java.util.Map;
import java.util.function.Consumer;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public final class EDTFCDecorationRecipes {
    private static final RecipeCategory CATEGORY = RecipeCategory.BUILDING_BLOCKS;

    private EDTFCDecorationRecipes() {
    }

    /**
     * Every Kind must have a block in this wood's EDTFCDecorations.WOODS map, since
     * blocks.get(kind).get() is called for all of them; only kinds with a case in the switch
     * produce a recipe.
     */
    public static void build(Consumer<FinishedRecipe> out) {
        for (Wood wood : Wood.values()) {
            Block slab = wood.getBlock(Wood.BlockType.SLAB).get();
            Block cabinet = SDBlocks.CABINETS.get(wood).get();
            Map<EDTFCDecorations.Kind, RegistryObject<Block>> blocks = EDTFCDecorations.WOODS.get(wood);
            for (EDTFCDecorations.Kind kind : EDTFCDecorations.Kind.values()) {
                Block block = blocks.get(kind).get();
                switch (kind) {
                    case STEP_STOOL -> save(out, wood, block, ShapedRecipeBuilder.m_245327_(CATEGORY, block)
                            .m_126130_(" w ")
                            .m_126130_("s s")
                            .m_126130_("s s")
                            .m_126127_('w', slab)
                            .m_206416_('s', Tags.Items.RODS_WOODEN));
                    // The save lambda wraps the recipe in DecorationRecipe first, and this
                    // consumer then wraps that in DamageInputsRecipe, so the knife block keeps the
                    // recipes/ advancement id.
                    case KNIFE_BLOCK -> save(recipe -> out.accept(new DamageInputsRecipe(recipe)), wood, block, ShapedRecipeBuilder.m_245327_(CATEGORY, block)
                            .m_126130_("wkw")
                            .m_126127_('w', slab)
                            .m_206416_('k', TFCTags.Items.KNIVES));
                    case FOOD_DISPLAY -> save(out, wood, block, ShapedRecipeBuilder.m_245327_(CATEGORY, block)
                            .m_126130_(" s ")
                            .m_126130_(" w ")
                            .m_126130_(" s ")
                            .m_126127_('w', slab)
                            .m_206416_('s', Tags.Items.RODS_WOODEN));
                    case FRUIT_BOWL -> save(out, wood, block, ShapedRecipeBuilder.m_245327_(CATEGORY, block)
                            .m_126130_("w w")
                            .m_126130_(" w ")
                            .m_126130_(" s ")
                            .m_126127_('w', slab)
                            .m_206416_('s', Tags.Items.RODS_WOODEN));
                    case DRIED_CORN_FENCE -> save(out, wood, block, ShapelessRecipeBuilder.m_245498_(CATEGORY, block)
                            .m_126209_(wood.getBlock(Wood.BlockType.FENCE).get())
                            .m_126209_(ExtraDelightItems.DRIED_CORN_HUSK.get()));
                    // Each cabinet kind gets two recipes: one from the wood's base cabinet with
                    // the plain id, and one from the other cabinet kind. The second id adds _from_
                    // and that kind's path, so the two ids never collide.
                    case HALF_CABINET, COUNTER_CABINET -> {
                        save(out, wood, block, ShapelessRecipeBuilder.m_245498_(CATEGORY, block).m_126209_(cabinet));
                        EDTFCDecorations.Kind other = kind == EDTFCDecorations.Kind.HALF_CABINET
                                ? EDTFCDecorations.Kind.COUNTER_CABINET : EDTFCDecorations.Kind.HALF_CABINET;
                        save(out, wood, ShapelessRecipeBuilder.m_245498_(CATEGORY, block).m_126209_(blocks.get(other).get()),
                                recipeId(block).m_266382_("_from_" + other.path));
                    }
                }
            }
            // Each wallpaper recipe gives four wallpapers from four of one item plus one item from
            // the dye's tag and the wood's slab, under the wallpaper block's own id.
            EDTFCDecorations.WALLPAPERS.get(wood).forEach((color, handle) -> save(
                    out,
                    wood,
                    handle.get(),
                    ShapelessRecipeBuilder.m_246517_(CATEGORY, handle.get(), 4)
                            .m_126211_(Items.f_42516_, 4)
                            .m_206419_(color.getTag())
                            .m_126209_(slab)));
        }
    }

    /**
     * For example, a block id ns:foo becomes the recipe id ns:decorations/foo.
     */
    private static ResourceLocation recipeId(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_246208_("decorations/");
    }

    private static void save(Consumer<FinishedRecipe> out, Wood wood, Block block, RecipeBuilder builder) {
        save(out, wood, builder, recipeId(block));
    }

    /**
     * All recipes pass through here: the unlock criterion named has_planks fires on obtaining this
     * wood's planks, and every finished recipe is wrapped in DecorationRecipe before reaching out.
     */
    private static void save(Consumer<FinishedRecipe> out, Wood wood, RecipeBuilder builder, ResourceLocation id) {
        builder
                .m_126132_("has_planks", InventoryChangeTrigger.TriggerInstance.m_43199_(wood.getBlock(Wood.BlockType.PLANKS).get()))
                .m_126140_(recipe -> out.accept(new DecorationRecipe(recipe)), id);
    }

    /**
     * Passes everything through to the wrapped recipe, except the advancement id, which is built
     * from this recipe's own id plus "recipes/".
     */
    private record DecorationRecipe(FinishedRecipe delegate) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            delegate.m_7917_(json);
        }

        @Override
        public ResourceLocation m_6445_() {
            return delegate.m_6445_();
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return delegate.m_6637_();
        }

        @Override
        @Nullable
        public JsonObject m_5860_() {
            return delegate.m_5860_();
        }

        @Override
        public ResourceLocation m_6448_() {
            return m_6445_().m_246208_("recipes/");
        }
    }

    /**
     * Writes the delegate's whole recipe JSON under a recipe key and reports TFC's damage-input
     * shaped crafting serializer, so the shaped recipe becomes the inner recipe of that TFC type.
     * The id and advancement come from the delegate unchanged.
     */
    private record DamageInputsRecipe(FinishedRecipe delegate) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            json.add("recipe", delegate.m_125966_());
        }

        @Override
        public ResourceLocation m_6445_() {
            return delegate.m_6445_();
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return TFCRecipeSerializers.DAMAGE_INPUT_SHAPED_CRAFTING.get();
        }

        @Override
        @Nullable
        public JsonObject m_5860_() {
            return delegate.m_5860_();
        }

        @Override
        public ResourceLocation m_6448_() {
            return delegate.m_6448_();
        }
    }
}
