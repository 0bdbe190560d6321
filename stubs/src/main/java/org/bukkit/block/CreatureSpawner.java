// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {

    CreatureSpawner(Block block){super(block);}

    public EntityType getSpawnedType(){return block.spawned;}
    public void setSpawnedType(EntityType type){block.spawned = type;}
}
