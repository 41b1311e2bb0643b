// Stand-in for Minecraft's GameEvent (host not served here; see README, stubs/).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(String name) {
    public static final GameEvent f_157794_ = new GameEvent("block_destroy"); // BLOCK_DESTROY

    public record Context(Entity f_223711_, BlockState f_223712_) { // sourceEntity, affectedState
        public static Context m_223719_(Entity entity, BlockState state) { return new Context(entity, state); } // of
    }
}
