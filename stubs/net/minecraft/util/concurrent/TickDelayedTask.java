/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {
    private final Runnable task;

    /** The stand-in server runs every queued task on its next tick, whatever the scheduled time. */
    public TickDelayedTask(int scheduledTime, Runnable task) { this.task = task; }

    @Override public void run() { task.run(); }
}
