// Stand-in for Jade's tooltip (host not served here; see README, stubs/).
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component component);
}
