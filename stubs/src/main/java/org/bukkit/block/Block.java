// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Block {

    private final Location location;
    private Material type = Material.AIR;
    EntityType spawned = EntityType.PIG;
    public Block(Location location){this.location = location;}

    public Location getLocation(){return location;}
    public Material getType(){return type;}

    /**
     * Sets the type of the block; a new spawner spawns pigs
     * @param type new type
     */
    public void setType(Material type){
        this.type = type;
        spawned = EntityType.PIG;
    }

    /**
     * @return the state of the block, a CreatureSpawner for a spawner; it acts on the block at once
     */
    public BlockState getState(){
        // Bukkit states are snapshots applied by update().
        return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
    }
}
