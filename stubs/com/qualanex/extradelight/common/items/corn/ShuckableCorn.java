// Stand-in for ExtraDelight's ShuckableCorn: shucking rolls the shucked-corn loot to the player (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.items.corn;

import com.qualanex.extradelight.data.loot.MiscLootTables;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class ShuckableCorn extends Item {
    public ShuckableCorn(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            LootTable table = LootDataManager.getLootTable(MiscLootTables.SHUCKED_CORN);
            for (ItemStack drop : table.m_287195_(new LootParams.Builder(level).create(LootContextParamSets.f_81410_))) {
                if (!player.m_36356_(drop)) player.m_36176_(drop, false);
            }
        }
        stack.m_41774_(1);
        return stack;
    }
}
