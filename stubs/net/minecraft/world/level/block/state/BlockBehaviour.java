// Stand-in for Minecraft's BlockBehaviour (host not served here; see README, stubs/).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { // use
        return InteractionResult.PASS;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) { // onRemove
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    /**
     * Always derives blocks/<path> from the registry key, whereas Minecraft uses a loot table set
     * through the block's properties when one is given.
     */
    public ResourceLocation m_60589_() { // getLootTable
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey((Block) this);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    public static class Properties {
        public boolean canOcclude = true;
        public float destroyTime, explosionResistance;

        public static Properties m_284310_() { return new Properties(); } // of

        public static Properties m_60926_(BlockBehaviour block) { // copy
            Properties p = new Properties();
            p.canOcclude = block.properties.canOcclude;
            p.destroyTime = block.properties.destroyTime;
            p.explosionResistance = block.properties.explosionResistance;
            return p;
        }

        public Properties m_60955_() { canOcclude = false; return this; } // noOcclusion

        public Properties m_60913_(float time, float resistance) { // strength
            destroyTime = time;
            explosionResistance = resistance;
            return this;
        }
    }
}
