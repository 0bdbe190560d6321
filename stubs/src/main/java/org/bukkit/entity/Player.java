// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    public Player(String name, boolean op, World world){
        super(name, op);
        this.world = world;
    }

    /**
     * @return the item of the first slot, air when it is empty
     */
    public ItemStack getItemInHand(){
        // Always slot 0 here; Bukkit uses the selected slot.
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInHand(ItemStack item){inventory.setItem(0, item);}
    public World getWorld(){return world;}
    public PlayerInventory getInventory(){return inventory;}
}
