// Stand-in for TFC's Powder (host not served here; see README, stubs/).
package net.dries007.tfc.common.items;

// Registered as tfc:powder/<name>.
public enum Powder {
    FLUX, SALT, WOOD_ASH
}
