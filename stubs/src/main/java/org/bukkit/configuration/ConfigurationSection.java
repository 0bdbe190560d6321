// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A view of a tree of maps; a path's parts are split on '.'.
 */
@SuppressWarnings("unchecked")
public class ConfigurationSection {

    protected Map<String,Object> map = new LinkedHashMap<>();

    /**
     * @param path path of the value
     * @return the value, a Map for a section, or null
     */
    public Object get(String path){
        // An empty path looks up the key "" here; Bukkit returns the section itself.
        Object value = map;
        for(String key:path.split("\\.")){
            if(!(value instanceof Map))return null;
            value = ((Map<String,Object>)value).get(key);
        }
        return value;
    }

    /**
     * @param path path of the value, its sections are made where missing
     * @param value new value, null removes it
     */
    public void set(String path, Object value){
        String[] keys = path.split("\\.");
        Map<String,Object> section = map;
        for(int i = 0; i < keys.length - 1; i++){
            section = (Map<String,Object>)section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String,Object>());
        }
        if(value == null)section.remove(keys[keys.length - 1]);
        else section.put(keys[keys.length - 1], value);
    }

    /**
     * @param deep whether the keys of the sections inside are listed too, as full paths
     * @return the keys in their order
     */
    public Set<String> getKeys(boolean deep){
        Set<String> keys = new LinkedHashSet<>();
        addKeys(map, "", deep, keys);
        return keys;
    }

    private static void addKeys(Map<String,Object> section, String prefix, boolean deep, Set<String> keys){
        for(Map.Entry<String,Object> e:section.entrySet()){
            keys.add(prefix + e.getKey());
            if(deep && e.getValue() instanceof Map)addKeys((Map<String,Object>)e.getValue(), prefix + e.getKey() + ".", true, keys);
        }
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<>();
        Object value = get(path);
        // Every element becomes a string here, null as "null"; Bukkit keeps only strings and
        // primitive wrappers.
        if(value instanceof List)for(Object o:(List<Object>)value)list.add(String.valueOf(o));
        return list;
    }

    public int getInt(String path){
        Object value = get(path);
        return value instanceof Number ? ((Number)value).intValue() : 0;
    }

    public double getDouble(String path){
        Object value = get(path);
        return value instanceof Number ? ((Number)value).doubleValue() : 0;
    }

    public boolean getBoolean(String path){return Boolean.TRUE.equals(get(path));}

    /**
     * @param path path of the section
     * @return the section, or null where there is none
     */
    public ConfigurationSection getConfigurationSection(String path){
        Object value = get(path);
        if(!(value instanceof Map))return null;
        ConfigurationSection section = new ConfigurationSection();
        section.map = (Map<String,Object>)value;
        return section;
    }
}
