// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

    private File dataFolder;
    private Map<String,PluginCommand> commands;

    /**
     * Called by the server before onEnable
     * @param dataFolder the plug-in's folder
     * @param commands the commands that its plugin.yml declares, by name
     */
    public final void init(File dataFolder, Map<String,PluginCommand> commands){
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public void onEnable(){}

    /**
     * Loads anew on each call, so edits are lost; Bukkit caches one config.
     */
    public FileConfiguration getConfig(){return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));}

    public File getDataFolder(){return dataFolder;}

    public InputStream getResource(String name){return getClass().getClassLoader().getResourceAsStream(name);}

    /**
     * @param name name of the command
     * @return the command, or null when plugin.yml declares none of that name
     */
    public PluginCommand getCommand(String name){return commands.get(name);}
}
