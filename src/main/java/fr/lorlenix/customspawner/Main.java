/*
 * Plugin entry point that stores itself as the shared instance, loads config and storage, builds
 * the configured spawners, restores their saved locations, then registers both listeners and the
 * cs command.
 */
package fr.lorlenix.customspawner;

import fr.lorlenix.customspawner.commands.GiveCommand;
import fr.lorlenix.customspawner.events.CreatureEvent;
import fr.lorlenix.customspawner.events.InteractEvent;
import fr.lorlenix.customspawner.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    private static Main instance;
    public static Main getInstance(){return instance;}
    @Override
    public void onEnable(){
        // Set first because the static fields of Config read Main.getInstance() when that class
        // loads.
        instance = this;
        new Config().initConfigs();
        new Config().loadAllSpawners();
        // Must follow loadAllSpawners, since it walks Spawner.allspawners to find each saved
        // location.
        new Config().loadStoredSpawners();
        Bukkit.getPluginManager().registerEvents(new CreatureEvent(),this);
        Bukkit.getPluginManager().registerEvents(new InteractEvent(),this);
        getCommand("cs").setExecutor(new GiveCommand());
    }


}
