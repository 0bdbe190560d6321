package fr.lorlenix.customspawner.utils;

import fr.lorlenix.customspawner.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Spawner {

    private ItemStack item;
    private List<Drops> drops;
    private EntityType mob;
    private String name;
    private boolean needsilktouch;
    /**
     * Keys are block locations, so lookups must use block-aligned Locations in the same world.
     */
    public static HashMap<Location,Spawner> spawnerbylocation = new HashMap<>();
    public static HashMap<String,Spawner> spawnerbyname = new HashMap<>();
    public static HashMap<String,Spawner> spawnerbyuuid = new HashMap<>();
    public static ArrayList<Spawner> allspawners = new ArrayList<>();
    /**
     * Registration by name overwrites an earlier spawner of the same name in the map, but
     * allspawners keeps both.
     */
    public Spawner(ItemStack item, List<Drops> drops, EntityType mob, String name, boolean needsilktouch) {
        this.item = item;
        this.drops = drops;
        this.mob = mob;
        this.name = name;
        this.needsilktouch = needsilktouch;
        spawnerbyname.put(name,this);
        allspawners.add(this);
    }

    /**
     * Set the spawner to a block
     * @param b block to make a spawner// has to be a spawner for it to work
     */
    public void setSpawner(Block b){
        // The state is taken before the block type is set, as the block must already be a spawner
        // for this cast.
        CreatureSpawner cs = (CreatureSpawner) b.getState();
        new Config().addSpawner(b.getLocation(),this);
        spawnerbylocation.put(b.getLocation(),this);
        // The change runs one tick later, after the placement event has finished.
        new BukkitRunnable() {
            @Override
            public void run() {
                b.setType(Material.MOB_SPAWNER);
                cs.setSpawnedType(mob);
                cs.update();
            }
        }.runTaskLater(Main.getInstance(),1);

    }
    /**
     * Delete a spawner from a location
     * @param location location where the spawner will be deleted
     */
    public void removespawner(Location location){
        // Only the location entry is removed; entity ids recorded for this spawner stay mapped.
        spawnerbylocation.remove(location);
        new Config().removeSpawner(this,location);
    }

    /**
     * @return the spawner item if you want to give it to a player
     */
    public ItemStack getItem(){
        return item;
    }

    /**
     * @return the spawner name in the file
     */
    public String getName(){
        return name;
    }

    /**
     * @param loc location of the spawner
     * @return the spawner in this location
     */
    public static Spawner getByLocation(Location loc){
        return spawnerbylocation.get(loc);
    }

    /**
     * @param uuid uuid of the entity made by the spawner
     * @return the spawner that made this entity
     */
    public static Spawner getByUuid(String uuid){
        return spawnerbyuuid.get(uuid);
    }

    /**
     * @param name the name of the spawner
     * @return the spawner having the name
     */
    public static Spawner getByName(String name){
        return spawnerbyname.get(name);
    }
    public void addEntity(String uuid){
        spawnerbyuuid.put(uuid,this);
    }
    public boolean needSilkTouch(){
        return(needsilktouch);
    }
    public List<Drops> getDrops(){return drops;}
}
