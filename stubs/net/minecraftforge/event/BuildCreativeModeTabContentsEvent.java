// Stand-in for Forge's BuildCreativeModeTabContentsEvent, fired on the mod bus once per tab (host not served here; see README, stubs/).
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.List;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
    }

    public CreativeModeTab getTab() { return tab; }

    @Override
    public void m_246326_(ItemLike item) { // accept
        entries.add(item.m_5456_());
    }

    // Host side: what listeners added, in order.
    public List<Item> getEntries() { return List.copyOf(entries); }
}
