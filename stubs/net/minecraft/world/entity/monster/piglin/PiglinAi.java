// Stand-in for Minecraft's PiglinAi. No piglins live here: each call is recorded for the host to see.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class PiglinAi {
    /** Host side: the players that angered nearby piglins, in call order. */
    public static final List<Player> ANGERED_BY = new ArrayList<>();

    public static void m_34873_(Player player, boolean onlyIfSeen) { // angerNearbyPiglins
        ANGERED_BY.add(player);
    }
}
