// Stand-in for Minecraft's SoundEvent (host not served here; see README, stubs/).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); } // createVariableRangeEvent
}
