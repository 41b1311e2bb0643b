// Stand-in for Minecraft's SoundEvents (host not served here; see README, stubs/).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12446_ = SoundEvent.m_262824_(new ResourceLocation("block.stone.hit")); // STONE_HIT
}
