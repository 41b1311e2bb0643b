/*
 * Checks the oak fruit bowl from the mod's decorations in one sequence on a fresh level. It first
 * shows that the bowl has a single style: every style setter leaves the placed state unchanged and
 * the item tooltip stays empty. It then breaks the bowl twice as a player, checking the level
 * event, the game event and whether nearby piglins are angered.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.common.complex.displays.fruitbowl.FruitBowlBlock;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import org.junit.jupiter.api.Test;

class WoodenFruitBowlTest {
    // One fixed style, no tooltip; broken by a player: effects, destroy event, piglins only if guarded
    @Test
    void bowl() throws Exception {
        Launcher.boot(false, false);
        FruitBowlBlock bowl = (FruitBowlBlock) EDTFCDecorations.WOODS.get(Wood.OAK).get(EDTFCDecorations.Kind.FRUIT_BOWL).get();
        var state = bowl.m_49966_();
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerLevel level = new ServerLevel();
        level.m_46597_(pos, state);
        // There is one style, at index 0, and asking for style 2 still returns the same state.
        assertEquals(List.of(1, 0, state), List.of(bowl.numStyles(), bowl.getCurrentStyle(state), bowl.getState(2)));
        bowl.setNextStyle(level, pos, state);
        bowl.setPrevStyle(level, pos, state);
        bowl.setStyle(level, pos, state, 2);
        assertSame(state, level.m_8055_(pos));
        List<Component> lines = new ArrayList<>();
        bowl.m_5871_(new ItemStack(bowl), level, lines, null);
        assertEquals(List.of(), lines);

        Player player = new Player(level);
        bowl.m_5707_(level, pos, state, player);
        var effects = level.levelEvents.get(0);
        // The level event recorded is 2001, with the bowl's position and the player.
        assertEquals(List.of(2001, pos, player), List.of(effects.type(), effects.pos(), effects.player()));
        assertEquals(List.of(new Level.GameEventRecord(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(player, state))), level.gameEvents);
        assertEquals(List.of(), PiglinAi.ANGERED_BY);
        // Piglins are angered only by the second break, after the bowl has been bound into this
        // block tag.
        TagKey.bind(BlockTags.f_13088_, List.of(bowl));
        bowl.m_5707_(level, pos, state, player);
        assertEquals(List.of(player), PiglinAi.ANGERED_BY);
    }
}
