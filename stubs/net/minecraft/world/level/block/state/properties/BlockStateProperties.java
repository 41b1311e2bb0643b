// Stand-in for Minecraft's BlockStateProperties (host not served here; see README, stubs/).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north"); // NORTH
    public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east"); // EAST
    public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south"); // SOUTH
    public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west"); // WEST
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open"); // OPEN
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST); // HORIZONTAL_FACING
}
