// Stand-in for TFC's RockCategory (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.rock;

import net.dries007.tfc.common.TFCTiers;
import net.minecraft.world.item.Tier;

public enum RockCategory {
    IGNEOUS_EXTRUSIVE(TFCTiers.IGNEOUS_EXTRUSIVE), IGNEOUS_INTRUSIVE(TFCTiers.IGNEOUS_INTRUSIVE),
    METAMORPHIC(TFCTiers.METAMORPHIC), SEDIMENTARY(TFCTiers.SEDIMENTARY);

    private final Tier tier;

    RockCategory(Tier tier) { this.tier = tier; }

    public Tier getTier() { return tier; }

    // Stone tools, registered as tfc:stone/<type>/<category>; KNIFE and HAMMER are tools of the category's tier.
    public enum ItemType {
        KNIFE, HAMMER, SHOVEL_HEAD
    }
}
