// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    final Map<Location,Block> blocks = new LinkedHashMap<>();
    public World(String name){this.name = name;}

    public String getName(){return name;}

    /**
     * @return the block at these coordinates, air where nothing was set
     */
    public Block getBlockAt(int x, int y, int z){
        // Asking for a block stores it, air included.
        return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
    }

    /**
     * Prints the dropped item, as the stand-in's world has no items lying on it
     * @param location where the item drops
     * @param item item that drops
     */
    public void dropItemNaturally(Location location, ItemStack item){
        System.out.println("dropped " + item + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
    }
}
