// Stand-in for Farmer's Delight's item utilities (host not served here; see README, stubs/).
package vectorwing.farmersdelight.common.utility;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemUtils {
    // Drops the stack as an item entity at the position, moving as given.
    public static void spawnItemEntity(Level level, ItemStack stack, double x, double y, double z,
                                       double xMotion, double yMotion, double zMotion) {
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        entity.m_20334_(xMotion, yMotion, zMotion);
        level.m_7967_(entity);
    }
}
