// Stand-in for a Minecraft server and its console: loads the plug-ins of ./plugins and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class StandInServer {

    private final File folder;
    private final File saved;
    private final World world = new World("world");
    private final Map<String,PluginCommand> commands = new HashMap<>();
    private final Map<String,Entity> mobs = new HashMap<>();
    private final CommandSender console = new CommandSender(null, true);
    /**
     * @param folder working folder, which holds plugins/ and the saved world
     */
    public StandInServer(File folder){
        this.folder = folder;
        saved = new File(folder, "world.txt");
    }

    /**
     * Starts the server in the working folder with the jars of ./plugins, then runs the lines of
     * the standard input until stop or its end
     */
    public static void main(String[] args)throws Exception{
        StandInServer server = new StandInServer(new File("."));
        List<ClassLoader> plugins = new ArrayList<>();
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for(File jar:jars == null ? new File[0] : jars){
            plugins.add(new URLClassLoader(new URL[]{jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        server.start(plugins);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(boolean more = true; more; ){
            String line = in.readLine();
            try{
                more = server.line(line == null ? "stop" : line);
            }catch(Exception e){
                e.printStackTrace();
                more = line != null;
            }
        }
    }

    /**
     * Loads the saved world, then enables each plug-in as a server does
     * @param plugins class loaders, each of a plug-in's jar with its plugin.yml
     */
    public void start(List<ClassLoader> plugins)throws Exception{
        Bukkit.worlds.put(world.getName(), world);
        new File(folder, "plugins").mkdir();
        if(saved.exists())for(String line:Files.readAllLines(saved.toPath())){
            String[] a = line.split(" ");
            Block block = world.getBlockAt(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            block.setType(Material.valueOf(a[3]));
            if(a.length > 4)((CreatureSpawner)block.getState()).setSpawnedType(EntityType.valueOf(a[4]));
        }
        for(ClassLoader loader:plugins){
            YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
            Map<String,PluginCommand> own = new HashMap<>();
            ConfigurationSection declared = yml.getConfigurationSection("commands");
            if(declared != null)for(String name:declared.getKeys(false))own.put(name, new PluginCommand(name));
            commands.putAll(own);
            JavaPlugin plugin = (JavaPlugin)Class.forName(yml.getString("main"), true, loader).getDeclaredConstructor().newInstance();
            plugin.init(new File(folder, "plugins/" + yml.getString("name")), own);
            plugin.onEnable();
        }
    }

    /**
     * Runs one console line, then the tasks scheduled for a later tick
     * @param line the line, as the README lists them
     * @return false after stop
     */
    public boolean line(String line)throws Exception{
        String[] a = line.trim().split(" +");
        Player player = Bukkit.getPlayer(a.length > 1 ? a[1] : "");
        switch(a[0]){
            case "stop":
                try(PrintWriter out = new PrintWriter(saved, "UTF-8")){
                    for(Block b:world.blocks.values()){
                        Location l = b.getLocation();
                        if(b.getType() != Material.AIR)out.println(l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ() + " " + b.getType()
                                + (b.getType() == Material.MOB_SPAWNER ? " " + ((CreatureSpawner)b.getState()).getSpawnedType() : ""));
                    }
                }
                return false;
            case "join":
                Bukkit.players.put(a[1], new Player(a[1], a.length > 2 && a[2].equals("op"), world));
                break;
            case "as":
                command(player, Arrays.copyOfRange(a, 2, a.length));
                break;
            case "hold":
                ItemStack item = new ItemStack(Material.valueOf(a[2]));
                if(a.length > 3 && a[3].equals("silk"))item.addEnchantment(Enchantment.SILK_TOUCH, 1);
                player.setItemInHand(item);
                break;
            case "place":
                ItemStack hand = player.getItemInHand();
                Block placed = block(a, 2);
                placed.setType(hand.getType());
                Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(placed, player, hand));
                // The item is used up whatever listeners do; in Bukkit a BlockPlaceEvent can be
                // cancelled, and a server then undoes the placement.
                if(hand.getAmount() > 1)hand.setAmount(hand.getAmount() - 1);
                else player.setItemInHand(null);
                break;
            case "break":
                Block broken = block(a, 2);
                Bukkit.getPluginManager().callEvent(new BlockBreakEvent(broken, player));
                // The block turns to air whatever listeners do; a server leaves the block in place
                // when the BlockBreakEvent is cancelled.
                broken.setType(Material.AIR);
                break;
            case "spawn":
                CreatureSpawner spawner = (CreatureSpawner)block(a, 1).getState();
                Entity mob = new Entity(spawner.getSpawnedType());
                mobs.put(mob.getUniqueId().toString(), mob);
                Bukkit.getPluginManager().callEvent(new SpawnerSpawnEvent(spawner, mob));
                // This line prints whatever listeners do; a server does not spawn the mob when the
                // SpawnerSpawnEvent is cancelled.
                System.out.println("spawned " + mob.getType() + " " + mob.getUniqueId());
                break;
            case "kill":
                // The list starts empty here; a server fills it with the mob's normal loot before
                // it calls EntityDeathEvent.
                List<ItemStack> drops = new ArrayList<>();
                Bukkit.getPluginManager().callEvent(new EntityDeathEvent(mobs.remove(a[1]), drops));
                System.out.println("drops " + drops);
                break;
            default:
                command(console, a);
        }
        List<Runnable> due = new ArrayList<>(BukkitRunnable.scheduled);
        BukkitRunnable.scheduled.clear();
        for(Runnable task:due)task.run();
        return true;
    }

    private Block block(String[] a, int from){
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private void command(CommandSender sender, String[] a){
        PluginCommand command = commands.get(a[0].toLowerCase());
        // The result of onCommand is dropped here. Bukkit first checks the command's permission,
        // and it sends the usage line from plugin.yml when onCommand returns false.
        if(command == null)sender.sendMessage("Unknown command: " + a[0]);
        else command.getExecutor().onCommand(sender, command, a[0], Arrays.copyOfRange(a, 1, a.length));
    }
}
