package fr.lorlenix.customspawner.utils;

import fr.lorlenix.customspawner.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Config {

    /**
     * These statics load when the class is first used, which requires Main.instance to be set
     * already.
     */
    public static File configfile = new File(Main.getInstance().getDataFolder(),"config.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configfile);
    private static File storagefile = new File(Main.getInstance().getDataFolder(),"storage.yml");
    public static FileConfiguration storageconfig = YamlConfiguration.loadConfiguration(storagefile);

    /**
     * If the config doesn't exist, it create one, the storage is the file whith the spawner locations
     */
    public void initConfigs(){
        Main.getInstance().getConfig();
        if(!Main.getInstance().getDataFolder().exists()){
            Main.getInstance().getDataFolder().mkdir();
        }
        try{
            // The defaults are copied when the "spawners" section is missing; existing keys are
            // kept because copyDefault only fills null entries.
            if(config.getConfigurationSection("spawners") == null){
                copyDefault("config.yml",configfile);
                config = YamlConfiguration.loadConfiguration(configfile);
            }
            // The storage file is created empty; loadStoredSpawners then skips spawners with no
            // section.
            if(!storagefile.exists())storagefile.createNewFile();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds a location to the config, (keys) spawner name.id.x, y, z and world
     * @param loc location of the spawner to safe
     * @param spawner custom spawner to safe
     */
    public void addSpawner(Location loc,Spawner spawner){
        // The key is name.id, so each placed block owns one subtree, e.g. zombie.10_64_5_world.
        storageconfig.set(spawner.getName() +"."+getIdFromLocation(loc) + ".x", loc.getBlockX());
        storageconfig.set(spawner.getName() +"."+getIdFromLocation(loc) + ".y", loc.getBlockY());
        storageconfig.set(spawner.getName() +"."+getIdFromLocation(loc) + ".z", loc.getBlockZ());
        storageconfig.set(spawner.getName() +"."+getIdFromLocation(loc) + ".world",loc.getWorld().getName());
        try{
            // Each call writes the whole storage file to disk.
            storageconfig.save(storagefile);
        }catch(Exception e){
            System.out.println("[CustomSpawner] Error while saving the config.yml file, check if it is deleted or try to reinstall the plugin. " +
                    "If you don't sucess at solving the problem you can contact spawnhelper#0000 on discord");
            e.printStackTrace();
        }
    }

    /**
     * Copy the default config to the plugin folder
     * @param configname name of the config to copy
     * @param file where to store the config
     * @throws IOException
     */
    public void copyDefault(String configname,File file)throws IOException{
        // Keys already present in the target are left as they are; only missing keys come from the
        // bundled resource.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder(),configname));
        YamlConfiguration sourceconfig = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Main.getInstance().getResource(configname), StandardCharsets.UTF_8));
        for(String s:sourceconfig.getKeys(true)){
            if(config.get(s)==null){
                config.set(s, sourceconfig.get(s));
            }
        }
        config.save(file);
    }

    /**
     * Removes a spawner from the storage config
     * @param spawner spawner to remove
     * @param location location of the spawner to remove, has to be valid
     */
    public void removeSpawner(Spawner spawner,Location location){
        // Setting the subtree to null removes all of x, y, z and world at once.
        storageconfig.set(spawner.getName() +"."+getIdFromLocation(location),null);
        try{
            storageconfig.save(storagefile);
        }catch(Exception e){
            System.out.println("[CustomSpawner] Error while saving the config.yml file, check if it is deleted or try to reinstall the plugin. " +
                    "If you don't sucess at solving the problem you can contact spawnhelper#0000 on discord");
            e.printStackTrace();
        }
    }

    /**
     * Load a single spawner in the config
     * @param name name of the spawner to load
     */
    private void loadSpawner(String name){
        List<String> itemlore = config.getStringList("spawners."+name+".item.lore");
        String itemname = config.getString("spawners."+name+".item.name");
        boolean needsilktouch = config.getBoolean("spawners."+name+".needsilktouch");
        // An unknown entity name throws here and stops loading of the remaining spawners.
        EntityType entityType = EntityType.valueOf(config.getString("spawners."+name+".entity").toUpperCase());
        ItemStack spawneritem = new ItemsUtils(getMaterial(config.getString("spawners."+name+".item.material")),itemname,itemlore).toItemStack();
        ArrayList<Drops> drops = new ArrayList<>();
        ConfigurationSection section = config.getConfigurationSection("spawners."+ name+".drops");
        if(section != null)for(String s:section.getKeys(false)){
            String dropname = section.getString(s+".item.name");
            List<String> droplore = section.getStringList(s+".lore");
            try{
                // Only a NullPointerException, such as a bad material, skips a single drop; other
                // errors propagate.
                Material dropmaterial = getMaterial(section.getString(s+".item.material"));
                // With randomamount this amount is the upper bound for getRandomAmount, so it must
                // be at least 1.
                int amount = section.getInt(s+".amount");
                ItemStack dropitem = new ItemsUtils(dropmaterial,dropname,droplore).toItemStack();
                dropitem.setAmount(amount);
                double percentage = section.getDouble(s+".percentage");
                boolean randomvalue = section.getBoolean(s+".randomamount");
                drops.add(new Drops(dropitem,percentage,amount,randomvalue));
            }catch(NullPointerException e){
                System.out.println("Wrong material for the drop: "+s+" in the spawner "+name);
            }
        }
        // The constructor registers the spawner in the static maps, so the result need not be
        // kept.
        new Spawner(spawneritem,drops,entityType,name,needsilktouch);
        System.out.println("[CustomSpawners] \""+name+"\" loaded !");
    }

    /**
     * Load all the spawners in the config
     */
    public void loadAllSpawners(){
        ConfigurationSection section = config.getConfigurationSection("spawners");
        for(String s:section.getKeys(false)){
            loadSpawner(s);
        }
    }

    /**
     * Load all the spawner location into the HashMap
     */
    public void loadStoredSpawners(){
        for(Spawner spawner:Spawner.allspawners){
            ConfigurationSection section = storageconfig.getConfigurationSection(spawner.getName());
            if(section == null)continue;
            for(String s:section.getKeys(false)){
                try{
                    // Coordinates are whole block numbers so the key equals a block's
                    // getLocation() in the HashMap lookups.
                    Location loc = new Location(Bukkit.getWorld(section.getString(s+".world")),section.getInt(s+".x"),section.getInt(s+".y"),section.getInt(s+".z"));
                    Spawner.spawnerbylocation.put(loc,spawner);
                }catch(Exception e){
                    System.out.println("Failed to spawner "+s+" maybe an invalid world.");
                }
            }
        }
    }

    public String getRecievedMessage(Spawner spawner){
        String s = config.getString("messages.recieved");
        return applyPlaceHolders(spawner,s);
    }

    public String getNoPermissionMessage(){
        String s = config.getString("messages.nopermission");
        return convertToColor(s);
    }
    public String getWrongCommandMessage(){
        String s = config.getString("messages.wrongcommand");
        return convertToColor(s);
    }

    /**
     * Apply the placeholders to a string
     * @param spawner spawner where the placeholders data to apply
     * @param oldstring string to apply the placeholders per spawner
     * @return the string with the placeholders applied
     */
    private String applyPlaceHolders(Spawner spawner,String oldstring){
        String newstring = convertToColor(oldstring);
        newstring = newstring.replace("%spawner_name%",spawner.getName());
        return newstring;
    }

    /**
     * Convert the & color codes of a string into § color codes
     * @param oldstring string to convert
     * @return the string converted
     */
    private String convertToColor(String oldstring){
        // Every ampersand becomes a section sign, even ones not meant as colour codes.
        return (oldstring.replace("&","§"));
    }

    /**
     * Convert a location into an id for the storage keys
     * @param location location to convert
     * @return new id
     */
    public String getIdFromLocation(Location location){
        StringBuilder sb = new StringBuilder();
        sb.append(location.getBlockX());
        sb.append("_");
        sb.append(location.getBlockY());
        sb.append("_");
        sb.append(location.getBlockZ());
        sb.append("_");
        sb.append(location.getWorld().getName());
        return(sb.toString());
    }

    /**
     * Take the materials as parameter and check if their are numbers, if their are numbers it return the materials linked to the number else it will return the material (name)
     * @param s string containing the material
     * @return material object coresponding to the parameter
     */
    public Material getMaterial(String s){
        // Numeric strings are taken as legacy material ids; anything else is matched by
        // upper-cased name. Null input throws.
        if(StringUtils.isNumeric(s))return Material.getMaterial(Integer.parseInt(s));
        return Material.getMaterial(s.toUpperCase());
    }

}
