// Stand-in for Minecraft's DyeColor (host not served here; see README, stubs/).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public int m_41060_() { return ordinal(); } // getId
    public String m_41065_() { return name().toLowerCase(); } // getName
    public TagKey<Item> getTag() { return ItemTags.create(new ResourceLocation("forge", "dyes/" + m_41065_())); } // Forge's dye tag
    @Override public String m_7912_() { return m_41065_(); }
}
