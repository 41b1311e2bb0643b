// Stand-in for ExtraDelight's misc loot table ids (host not served here; see README, stubs/).
package com.qualanex.extradelight.data.loot;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.resources.ResourceLocation;

public class MiscLootTables {
    public static final ResourceLocation SHUCKED_CORN = new ResourceLocation(ExtraDelight.MOD_ID, "shucked_corn");
}
