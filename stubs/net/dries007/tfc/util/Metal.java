// Stand-in for TFC's Metal (host not served here; see README, stubs/).
package net.dries007.tfc.util;

import java.util.Locale;

import net.dries007.tfc.common.TFCTiers;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.Nullable;

public final class Metal {
    private Metal() {}

    public enum Tier {
        TIER_0, TIER_I, TIER_II, TIER_III, TIER_IV, TIER_V, TIER_VI
    }

    // Metals with a tool tier have tools.
    public enum Default implements StringRepresentable {
        /**
         * Only some of TFC's default metals are listed here; TFC's own enum also has others, such
         * as zinc and nickel.
         */
        BISMUTH(Tier.TIER_I, null, Rarity.COMMON),
        BRASS(Tier.TIER_I, null, Rarity.COMMON),
        GOLD(Tier.TIER_I, null, Rarity.COMMON),
        SILVER(Tier.TIER_I, null, Rarity.COMMON),
        TIN(Tier.TIER_I, null, Rarity.COMMON),
        COPPER(Tier.TIER_I, TFCTiers.COPPER, Rarity.COMMON),
        BISMUTH_BRONZE(Tier.TIER_II, TFCTiers.BISMUTH_BRONZE, Rarity.COMMON),
        BLACK_BRONZE(Tier.TIER_II, TFCTiers.BLACK_BRONZE, Rarity.COMMON),
        BRONZE(Tier.TIER_II, TFCTiers.BRONZE, Rarity.COMMON),
        WROUGHT_IRON(Tier.TIER_III, TFCTiers.WROUGHT_IRON, Rarity.COMMON),
        STEEL(Tier.TIER_IV, TFCTiers.STEEL, Rarity.UNCOMMON),
        BLACK_STEEL(Tier.TIER_V, TFCTiers.BLACK_STEEL, Rarity.RARE),
        BLUE_STEEL(Tier.TIER_VI, TFCTiers.BLUE_STEEL, Rarity.EPIC),
        RED_STEEL(Tier.TIER_VI, TFCTiers.RED_STEEL, Rarity.EPIC);

        private final Tier tier;
        @Nullable private final net.minecraft.world.item.Tier toolTier;
        private final Rarity rarity;

        Default(Tier tier, @Nullable net.minecraft.world.item.Tier toolTier, Rarity rarity) {
            this.tier = tier;
            this.toolTier = toolTier;
            this.rarity = rarity;
        }

        @Override
        public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

        public boolean hasTools() { return toolTier != null; }

        public net.minecraft.world.item.Tier toolTier() { return toolTier; }

        public Tier metalTier() { return tier; }

        public Rarity getRarity() { return rarity; }
    }
}
