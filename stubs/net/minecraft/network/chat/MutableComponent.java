// Stand-in for Minecraft's MutableComponent: literal text or a translation key, with siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text, key;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getKey() { return key; }

    @Override public String getString() {
        StringBuilder b = new StringBuilder(text != null ? text : key);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    /**
     * Plain text here; Minecraft's toString prints the component's structure instead.
     */
    @Override public String toString() { return getString(); }
}
