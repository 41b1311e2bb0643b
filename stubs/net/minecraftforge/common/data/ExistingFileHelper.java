// Stand-in for Forge's ExistingFileHelper; plain: existing resources are not checked (host not served here; see README, stubs/).
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
