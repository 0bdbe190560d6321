// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static final PluginManager pluginManager = new PluginManager();
    static final Map<String,World> worlds = new HashMap<>();
    static final Map<String,Player> players = new HashMap<>();

    public static PluginManager getPluginManager(){return pluginManager;}

    public static World getWorld(String name){return worlds.get(name);}

    /**
     * This stub only finds an exact name; Bukkit also matches a case-insensitive name prefix.
     */
    public static Player getPlayer(String name){return players.get(name);}
}
