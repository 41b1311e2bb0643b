// Stand-in for Minecraft's ResourceLocationException (host not served here; see README, stubs/).
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
