/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.concurrent.TickDelayedTask;

public class MinecraftServer {
    private final List<TickDelayedTask> tasks = new ArrayList<>();

    /** Queued tasks run on the server thread on a later tick, never inside this call. */
    public void func_212871_a_(TickDelayedTask task) { tasks.add(task); }

    public void runTasks() {
        List<TickDelayedTask> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }
}
