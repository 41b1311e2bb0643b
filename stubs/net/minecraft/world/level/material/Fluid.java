// Stand-in for Minecraft's Fluid (host not served here; see README, stubs/).
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Fluid {
    Item bucket;

    public Item m_6859_() { return bucket == null ? Items.f_41852_ : bucket; } // getBucket
    public boolean m_6212_(Fluid other) { return this == other; } // isSame

    /** Host side: the bucket this fluid fills (set by the bucket item). */
    public void setBucket(Item item) { bucket = item; }

    @Override public String toString() {
        var id = net.minecraftforge.registries.ForgeRegistries.FLUIDS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }
}
