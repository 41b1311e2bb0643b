// Stand-in for Minecraft's InteractionResult (host not served here; see README, stubs/).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

}
