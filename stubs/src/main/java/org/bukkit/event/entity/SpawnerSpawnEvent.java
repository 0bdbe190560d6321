// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class SpawnerSpawnEvent {

    private final CreatureSpawner spawner;
    private final Entity entity;
    public SpawnerSpawnEvent(CreatureSpawner spawner, Entity entity){
        this.spawner = spawner;
        this.entity = entity;
    }

    public CreatureSpawner getSpawner(){return spawner;}
    public Entity getEntity(){return entity;}
}
