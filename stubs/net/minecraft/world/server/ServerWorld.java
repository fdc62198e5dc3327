/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final MinecraftServer server;
    /** Particles spawned: "data x,y,z count". */
    public final List<String> particles = new ArrayList<>();

    public ServerWorld(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer func_73046_m() { return server; }

    public <T extends IParticleData> int func_195598_a(T data, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(data + " " + x + "," + y + "," + z + " " + count);
        return count;
    }

    /** The tick also runs the server tasks that are due. */
    @Override public void tick() {
        super.tick();
        server.runTasks();
    }
}
