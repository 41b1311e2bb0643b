// Stand-in for TFC's ForgeRule, the anvil forging rules (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.forge;

public enum ForgeRule {
    HIT_LAST, PUNCH_LAST, SHRINK_NOT_LAST
}
