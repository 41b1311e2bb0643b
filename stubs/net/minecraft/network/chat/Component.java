// Stand-in for Minecraft's Component (host not served here; see README, stubs/).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); } // translatable
}
