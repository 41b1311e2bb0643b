// Stand-in for TFC's SidedHandler: a capability's handler per side (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public final class SidedHandler {
    private SidedHandler() {}

    // The default handler, or one set for particular sides.
    public static class Builder<T> {
        private final T handler;
        private final Map<Direction, T> sides = new EnumMap<>(Direction.class);

        public Builder(T handler) { this.handler = handler; }

        public Builder<T> on(T sided, Direction... directions) {
            for (Direction d : directions) sides.put(d, sided);
            return this;
        }

        public T get(@Nullable Direction side) {
            return side == null ? handler : sides.getOrDefault(side, handler);
        }
    }
}
