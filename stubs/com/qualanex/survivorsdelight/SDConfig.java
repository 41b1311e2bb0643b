// Stand-in for survivorsdelight's config (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight;

public class SDConfig {
    // Feast servings share the feast's food state instead of copying it whole; tests may change it.
    public static boolean REBALANCING_FEAST = true;
}
