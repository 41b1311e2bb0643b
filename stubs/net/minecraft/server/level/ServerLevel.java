// Stand-in for Minecraft's ServerLevel: a server-side Level that records the particles it sends.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class ServerLevel extends Level {
    public final List<ParticleRecord> particles = new ArrayList<>();

    public record ParticleRecord(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { }

    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        particles.add(new ParticleRecord(options, x, y, z, count, dx, dy, dz, speed));
        // Gives count here; Minecraft returns how many players received the particles.
        return count;
    }
}
