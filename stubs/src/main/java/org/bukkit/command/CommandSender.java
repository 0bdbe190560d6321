// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

public class CommandSender {

    private final String name;
    private final boolean op;
    /**
     * @param name name printed before each message, or null for the console
     * @param op whether it has every permission; otherwise it has none
     */
    public CommandSender(String name, boolean op){
        this.name = name;
        this.op = op;
    }

    public boolean hasPermission(String permission){return op;}

    public void sendMessage(String message){
        System.out.println(name == null ? message : name + ": " + message);
    }
}
