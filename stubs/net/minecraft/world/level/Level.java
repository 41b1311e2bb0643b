// Stand-in for Minecraft's Level: a plain world holding block states and block entities by position,
// entities, a recipe manager, game time, and recording game events, sounds and level events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Level implements BlockGetter {
    public final boolean f_46443_; // isClientSide
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private RecipeManager recipeManager = new RecipeManager();
    private long gameTime;
    // Host side: what happened in this level.
    public final List<Entity> entities = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<LevelEventRecord> levelEvents = new ArrayList<>();

    public record GameEventRecord(GameEvent event, BlockPos pos, GameEvent.Context context) { }
    public record SoundRecord(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public record LevelEventRecord(Player player, int type, BlockPos pos, int data) { }

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public RecipeManager m_7465_() { return recipeManager; } // getRecipeManager
    public RegistryAccess m_9598_() { return RegistryAccess.f_243945_; } // registryAccess
    public long m_46467_() { return gameTime; } // getGameTime

    /** Host side: replaces the recipe manager (e.g. with one shared by several levels). */
    public void setRecipeManager(RecipeManager manager) { recipeManager = manager; }

    @Override public BlockState m_8055_(BlockPos pos) { // getBlockState
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity

    // A new entity block gets its block entity here, as placing it in the game does.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        BlockState old = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_)) states.remove(pos);
        else states.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            if (state.m_60734_() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) {
                BlockEntity be = eb.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    public void m_151523_(BlockEntity be) { // setBlockEntity
        be.m_142339_(this);
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) { // removeBlockEntity
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entities.add(entity);
        return true;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        sounds.add(new SoundRecord(player, pos, sound, source, volume, pitch));
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { // gameEvent
        gameEvents.add(new GameEventRecord(event, pos, context));
    }

    public void m_5898_(Player player, int type, BlockPos pos, int data) { // levelEvent
        levelEvents.add(new LevelEventRecord(player, type, pos, data));
    }

    /**
     * Host side: one game tick: Forge's level tick event (TFC's calendar advances on it), then game
     * time advances and every block entity ticks through its block's ticker.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(this));
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.m_58901_()) continue;
            BlockState state = m_8055_(be.m_58899_());
            Block block = state.m_60734_();
            if (block instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, state, be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
    }
}
