// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /**
     * @param file YAML file to read
     * @return its configuration, empty when the file is missing
     */
    public static YamlConfiguration loadConfiguration(File file){
        if(!file.exists())return new YamlConfiguration();
        try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
            return loadConfiguration(reader);
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @param reader YAML to read
     * @return its configuration
     */
    public static YamlConfiguration loadConfiguration(Reader reader){
        YamlConfiguration config = new YamlConfiguration();
        // Bad YAML throws here; Bukkit logs it and gives an empty configuration.
        Object root = new Yaml().load(reader);
        if(root instanceof Map)config.map = withStringKeys((Map<?,?>)root);
        return config;
    }

    private static Map<String,Object> withStringKeys(Map<?,?> from){
        Map<String,Object> to = new LinkedHashMap<>();
        for(Map.Entry<?,?> e:from.entrySet()){
            Object value = e.getValue();
            to.put(String.valueOf(e.getKey()), value instanceof Map ? withStringKeys((Map<?,?>)value) : value);
        }
        return to;
    }
}
