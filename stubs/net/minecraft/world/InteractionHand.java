// Stand-in for Minecraft's InteractionHand (host not served here; see README, stubs/).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
