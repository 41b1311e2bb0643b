// Stand-in for Minecraft's Block (host not served here; see README, stubs/).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;
import java.util.Map;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
    }

    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState

    @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_); } // asItem

    public String m_7705_() { // getDescriptionId
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
    }

    public void m_142387_(Level level, Player player, BlockPos pos, BlockState state) { // spawnDestroyParticles
        // Passes 0 as the event data, where Minecraft passes the broken block state's id, so the
        // recorded level event does not say which state was destroyed.
        level.m_5898_(player, 2001, pos, 0);
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { // playerWillDestroy
        m_142387_(level, player, pos, state);
        if (state.m_204336_(BlockTags.f_13088_)) PiglinAi.m_34873_(player, false);
        level.m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(player, state));
    }

    @Override public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }
}
