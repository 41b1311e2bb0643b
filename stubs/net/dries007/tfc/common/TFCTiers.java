// Stand-in for TFC's TFCTiers, the tool tiers (host not served here; see README, stubs/).
package net.dries007.tfc.common;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public final class TFCTiers {
    public static final Tier IGNEOUS_INTRUSIVE = new Simple(0, 60, 4.2F, 1.0F, 5);
    public static final Tier IGNEOUS_EXTRUSIVE = new Simple(0, 70, 4.2F, 1.0F, 5);
    public static final Tier SEDIMENTARY = new Simple(0, 50, 4.0F, 1.0F, 5);
    public static final Tier METAMORPHIC = new Simple(0, 55, 4.1F, 1.0F, 5);
    public static final Tier COPPER = new Simple(1, 600, 5.25F, 3.25F, 8);
    public static final Tier BISMUTH_BRONZE = new Simple(2, 1300, 6.5F, 4.0F, 9);
    public static final Tier BLACK_BRONZE = new Simple(2, 1200, 6.25F, 4.25F, 9);
    public static final Tier BRONZE = new Simple(2, 1250, 6.5F, 4.0F, 9);
    public static final Tier WROUGHT_IRON = new Simple(3, 2200, 8.0F, 4.75F, 12);
    public static final Tier STEEL = new Simple(4, 3300, 9.5F, 5.75F, 12);
    public static final Tier BLACK_STEEL = new Simple(5, 4200, 11.0F, 7.0F, 17);
    public static final Tier BLUE_STEEL = new Simple(6, 6500, 12.0F, 9.0F, 22);
    public static final Tier RED_STEEL = new Simple(6, 6500, 12.0F, 9.0F, 22);

    private TFCTiers() {}

    private record Simple(int level, int uses, float speed, float damage, int enchantment) implements Tier {
        @Override public int m_6609_() { return uses; }
        @Override public float m_6624_() { return speed; }
        @Override public float m_6631_() { return damage; }
        @Override public int m_6604_() { return level; }
        @Override public int m_6601_() { return enchantment; }
        @Override public Ingredient m_6282_() { return Ingredient.f_43901_; }
    }
}
