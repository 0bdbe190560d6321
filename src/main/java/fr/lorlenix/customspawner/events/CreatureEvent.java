/*
 * Links mobs to custom spawners. Each spawn from a tracked spawner block records the entity's UUID
 * against that spawner. When such an entity dies, its normal drops are replaced by the spawner's
 * configured drops, and each one is added only if its chance roll passes.
 */
package fr.lorlenix.customspawner.events;

import fr.lorlenix.customspawner.utils.Drops;
import fr.lorlenix.customspawner.utils.Spawner;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;

public class CreatureEvent implements Listener {

    @EventHandler
    public void onSpawn(SpawnerSpawnEvent event){
        Spawner spawner = Spawner.getByLocation(event.getSpawner().getLocation());
        if(spawner==null)return;
        spawner.addEntity(event.getEntity().getUniqueId().toString());
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event){
        Entity entity = event.getEntity();
        Spawner spawner = Spawner.getByUuid(entity.getUniqueId().toString());
        if(spawner != null){
            // Cleared first so that only the configured drops remain.
            event.getDrops().clear();
            for(Drops drops:spawner.getDrops()){
                if(drops.isDropable())event.getDrops().add(drops.getItem());
            }
        }
    }

}
