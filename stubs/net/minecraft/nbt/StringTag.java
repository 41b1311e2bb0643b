// Stand-in for Minecraft's StringTag (host not served here; see README, stubs/).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte m_7060_() { return TAG_STRING; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return value; }
    @Override public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
