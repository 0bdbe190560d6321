/*
 * Runs the cs command after checking the customspawner.commands permission. With list, it sends
 * the names of all loaded spawners. With give <player> <spawner> <amount>, it checks each argument
 * and adds a copy of that spawner's item to the player's inventory. Any other input gets the
 * configured wrong-command message.
 */
package fr.lorlenix.customspawner.commands;

import fr.lorlenix.customspawner.utils.Config;
import fr.lorlenix.customspawner.utils.Spawner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Returning true here stops Bukkit from sending usage text for another command routed to
        // this executor.
        if(!(cmd.getName().equalsIgnoreCase("cs") || cmd.getName().equalsIgnoreCase("customspawner")))return true;
        if(!(sender.hasPermission("customspawner.commands"))){
            sender.sendMessage(new Config().getNoPermissionMessage());
            // Returning false makes Bukkit also send the command's usage text after the message.
            return false;
        }
        if(args.length == 1 && args[0].equalsIgnoreCase("list")){
            StringBuilder sb = new StringBuilder();
            sb.append("§eSpawner list:\n");
            for(Spawner spawner:Spawner.allspawners){
                // Each name is followed by a comma, so the list also ends with one.
                sb.append("§6")
                        .append(spawner.getName())
                        .append(",");
            }
            sender.sendMessage(sb.toString());
        }
        else if(args.length == 4 && args[0].equalsIgnoreCase("give")){
            if (Bukkit.getPlayer(args[1]) == null) {
                sender.sendMessage("§cThis player is not connected or doesn't exist");
                return false;
            }
            if(Spawner.getByName(args[2]) == null){
                sender.sendMessage("§cThis spawner doesn't exist");
                return false;
            }
            try{
                // Parsed here only to check the value; input such as "abc" goes to the catch.
                if(Integer.parseInt(args[3]) > 64){
                    sender.sendMessage("§cAmount too big, the limit is 64");
                    return false;
                }
            }catch(NumberFormatException e){
                sender.sendMessage("§cInvalid amount, the amount must contains numbers");
                return false;
            }
            int amount = Integer.parseInt(args[3]);
            // An amount of 0 is raised to 1, so "give <player> zombie 0" hands out one item.
            if(amount==0)amount++;
            Spawner spawner = Spawner.getByName(args[2]);
            Player player = Bukkit.getPlayer(args[1]);
            // Cloned so that setting the amount leaves the spawner's shared item unchanged.
            ItemStack item = spawner.getItem().clone();
            item.setAmount(amount);
            player.getInventory().addItem(item);
            player.sendMessage(new Config().getRecievedMessage(spawner));
        }
        else
            sender.sendMessage(new Config().getWrongCommandMessage());
        return true;
    }
}
