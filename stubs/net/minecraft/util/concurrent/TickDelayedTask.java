/* Stand-in (stubs/) for Minecraft 1.16.5: only what the mod uses, written from its calls. */
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {
    private final int scheduledTime;
    private final Runnable task;

    public TickDelayedTask(int scheduledTime, Runnable task) {
        this.scheduledTime = scheduledTime;
        this.task = task;
    }

    public int getScheduledTime() { return scheduledTime; }

    @Override public void run() { task.run(); }
}
