// Stand-in for ExtraDelight's RecipeFeastBlock: a placed feast handing out servings by recipe (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.blocks;

import com.qualanex.extradelight.common.recipes.FeastRecipe;
import com.qualanex.extradelight.common.recipes.SimpleRecipeWrapper;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class RecipeFeastBlock extends Block {
    public static final IntegerProperty SERVINGS = IntegerProperty.m_61631_("servings", 0, 4);

    public RecipeFeastBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(getServingsProperty(), getMaxServings()));
    }

    public IntegerProperty getServingsProperty() {
        return SERVINGS;
    }

    public int getMaxServings() {
        return 4;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        return takeServing(player.m_21120_(hand), level, pos, state, player, hand);
    }

    // The feast's item and the held container pick the serving; once it is given the container is used up and one serving is gone.
    public InteractionResult takeServing(ItemStack stack, Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
        int servings = state.m_61143_(getServingsProperty());
        if (servings == 0) return InteractionResult.PASS;
        SimpleRecipeWrapper inv = new SimpleRecipeWrapper(new ItemStack[] {new ItemStack(m_5456_()), stack});
        Optional<FeastRecipe> recipe = level.m_7465_().m_44015_(ExtraDelightRecipes.FEAST.get(), inv, level);
        if (recipe.isEmpty()) return InteractionResult.PASS;
        ItemStack serving = recipe.get().m_5874_(inv, level.m_9598_());
        if (!player.m_150109_().m_36054_(serving)) player.m_36176_(serving, false);
        stack.m_41774_(1);
        level.m_46597_(pos, state.m_61124_(getServingsProperty(), servings - 1));
        return InteractionResult.SUCCESS;
    }
}
