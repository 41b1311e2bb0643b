// Stand-in for TFC's SimpleFluid (host not served here; see README, stubs/).
package net.dries007.tfc.common.fluids;

// Registered as tfc:<name>.
public enum SimpleFluid {
    BRINE, OLIVE_OIL, OLIVE_OIL_WATER, VINEGAR
}
