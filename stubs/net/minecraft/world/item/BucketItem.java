// Stand-in for Minecraft's BucketItem (with Forge's getFluid; host not served here).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
        content.setBucket(this);
    }

    public Fluid getFluid() { return content; }

    /**
     * Subclasses get the wrapper too here; Forge gives it only to BucketItem itself.
     */
    @Override
    public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.CompoundTag nbt) {
        return new net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper(stack);
    }
}
