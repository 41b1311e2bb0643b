// Stand-in for Minecraft's StringRepresentable (host not served here; see README, stubs/).
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_(); // getSerializedName
}
