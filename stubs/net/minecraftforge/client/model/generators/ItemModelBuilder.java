// Stand-in for Forge's ItemModelBuilder (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    public ItemModelBuilder(ResourceLocation location) { super(location); }
}
