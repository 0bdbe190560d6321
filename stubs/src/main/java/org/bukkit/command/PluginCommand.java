// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;
    public PluginCommand(String name){super(name);}

    public CommandExecutor getExecutor(){return executor;}
    public void setExecutor(CommandExecutor executor){this.executor = executor;}
}
