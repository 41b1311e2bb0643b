// Stand-in for Forge's FMLCommonSetupEvent (host not served here; see README, stubs/).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
