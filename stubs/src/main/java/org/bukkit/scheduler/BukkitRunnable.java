// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A second schedule queues twice; Bukkit throws IllegalStateException.
 */
public abstract class BukkitRunnable implements Runnable {

    /**
     * The tasks for a later tick; the server runs them after each console line
     */
    public static final List<Runnable> scheduled = new ArrayList<>();

    /**
     * @param plugin plug-in that schedules the task
     * @param delay ticks to wait; the stand-in runs the task on the next one
     */
    public void runTaskLater(JavaPlugin plugin, long delay){scheduled.add(this);}
}
