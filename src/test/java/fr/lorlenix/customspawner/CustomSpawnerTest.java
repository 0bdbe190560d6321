package fr.lorlenix.customspawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.lorlenix.customspawner.utils.Drops;
import fr.lorlenix.customspawner.utils.Spawner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start, the command, placing, drops and breaking on one server; each test has its own player
 * and blocks.
 */
public class CustomSpawnerTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Console console;

    @BeforeClass
    public static void start()throws Exception{
        // No config.yml is written first, so the zombie and skeleton spawners checked below come
        // from what the plug-in writes itself.
        console = new Console(folder.getRoot());
    }

    private static String storage()throws Exception{
        return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/CustomSpawner/storage.yml").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startLoadsTheConfiguredSpawners()throws Exception{
        assertTrue(console.started.contains("[CustomSpawners] \"zombie\" loaded !"));
        assertTrue(console.started.contains("[CustomSpawners] \"skeleton\" loaded !"));
        assertFalse(console.started.contains("Wrong material"));
        assertTrue(new File(folder.getRoot(), "plugins/CustomSpawner/config.yml").exists());
        assertTrue(new File(folder.getRoot(), "plugins/CustomSpawner/storage.yml").exists());
        assertEquals("1 x MOB_SPAWNER \"Zombie spawner\" [Spawns zombies]", Spawner.getByName("zombie").getItem().toString());
        assertEquals(2, Spawner.getByName("zombie").getDrops().size());
    }

    @Test
    public void listNamesTheSpawners()throws Exception{
        assertTrue(console.run("cs list").contains("§6zombie,§6skeleton,"));
    }

    @Test
    public void giveHandsOutSpawnerItems()throws Exception{
        // Both lines' output is captured together; join prints nothing, so the whole text is the
        // message to Giv with the "Giv: " prefix that sendMessage adds.
        assertEquals("Giv: §aYou received a skeleton spawner\n", console.run("join Giv", "cs give Giv skeleton 3"));
        assertEquals("3 x MOB_SPAWNER \"Skeleton spawner\" [Spawns skeletons]", Bukkit.getPlayer("Giv").getItemInHand().toString());
    }

    @Test
    public void giveRefusesWrongArguments()throws Exception{
        console.run("join Ref");
        assertTrue(console.run("cs give Nobody zombie 1").contains("not connected"));
        assertTrue(console.run("cs give Ref ghost 1").contains("spawner doesn't exist"));
        assertTrue(console.run("cs give Ref zombie 65").contains("too big"));
        assertTrue(console.run("cs give Ref zombie ten").contains("Invalid amount"));
        assertTrue(console.run("cs give Ref").contains("§cUsage"));
        // The as line runs the command with Ref, who joined without op and so has no permission.
        assertEquals("Ref: §cYou don't have the permission\n", console.run("as Ref cs give Ref zombie 1"));
        // Every refusal left the slot empty, and getItemInHand reports an empty slot as a new AIR
        // stack.
        assertEquals(Material.AIR, Bukkit.getPlayer("Ref").getItemInHand().getType());
        console.run("cs give Ref zombie 0");
        assertEquals(1, Bukkit.getPlayer("Ref").getItemInHand().getAmount());
    }

    @Test
    public void placedItemsBecomeStoredSpawners()throws Exception{
        // The hand holds 2, so the first place leaves 1 and the second empties it. A new spawner
        // block spawns PIG until its type is set, so "spawned ZOMBIE" shows that the plug-in set
        // it.
        String out = console.run("join Pla op", "cs give Pla zombie 2", "place Pla 1 23 4", "place Pla 12 3 4", "spawn 1 23 4");
        assertTrue(out.contains("spawned ZOMBIE"));
        // Joined without separators, 1,23,4 and 12,3,4 would both give 1234; the two keys must
        // stay apart.
        assertTrue(storage().contains("1_23_4_world"));
        assertTrue(storage().contains("12_3_4_world"));
    }

    @Test
    public void mobsOfSpawnersDropTheConfiguredDrops()throws Exception{
        console.run("join Dro op", "cs give Dro zombie 1", "place Dro 20 64 20");
        // The output is "spawned ZOMBIE <uuid>\n"; index 2 is the uuid with the newline, which
        // trim drops.
        String uuid = console.run("spawn 20 64 20").split(" ")[2].trim();
        assertTrue(console.run("kill " + uuid).contains("[2 x ROTTEN_FLESH \"Zombie flesh\" [Smells bad]"));
        List<ItemStack> vanilla = new ArrayList<>();
        vanilla.add(new ItemStack(Material.BONE));
        // This zombie never came from a spawner and is sent straight to the plugin manager; its
        // one vanilla bone must stay the only drop.
        Bukkit.getPluginManager().callEvent(new EntityDeathEvent(new Entity(EntityType.ZOMBIE), vanilla));
        assertEquals(1, vanilla.size());
    }

    @Test
    public void dropsFallByTheirPercentage(){
        int never = 0, half = 0, always = 0;
        for(int i = 0; i < 1000; i++){
            if(new Drops(null, 0, 1, false).isDropable())never++;
            if(new Drops(null, 50, 1, false).isDropable())half++;
            if(new Drops(null, 100, 1, false).isDropable())always++;
        }
        assertEquals(0, never);
        // With p = 0.5, 1000 draws have a standard deviation of sqrt(1000 × 0.25) ≈ 15.8, so 400
        // and 600 lie about six deviations from 500.
        assertTrue(half > 400 && half < 600);
        assertEquals(1000, always);
    }

    @Test
    public void breakingWithSilkTouchGivesTheItemBack()throws Exception{
        console.run("join Bre op", "cs give Bre zombie 1", "place Bre 30 64 30", "hold Bre DIAMOND_PICKAXE silk");
        // The break line fires the event and then turns the block to air; the drop line is what
        // World.dropItemNaturally prints.
        assertEquals("dropped 1 x MOB_SPAWNER \"Zombie spawner\" [Spawns zombies] at 30 64 30\n", console.run("break Bre 30 64 30"));
        assertFalse(storage().contains("30_64_30"));
    }

    @Test
    public void buildAndBreakNeedPermissionAndSilkTouch()throws Exception{
        console.run("join Pleb", "cs give Pleb zombie 1", "place Pleb 40 64 40", "join Raw op", "cs give Raw zombie 1",
                "place Raw 41 64 41", "cs give Raw skeleton 2", "place Raw 42 64 42", "place Raw 43 64 43");
        // Pleb joined without op, and a new spawner block spawns PIG until its type is set, so the
        // plug-in left this block alone.
        assertTrue(console.run("spawn 40 64 40").contains("spawned PIG"));
        // Only the third break may print a drop: Pleb is not op, and Raw's hand is empty at both
        // of Raw's breaks because the second place used its last skeleton item.
        assertEquals("dropped 1 x MOB_SPAWNER \"Skeleton spawner\" [Spawns skeletons] at 43 64 43\n",
                console.run("break Pleb 42 64 42", "break Raw 41 64 41", "break Raw 43 64 43"));
        assertFalse(storage().contains("40_64_40"));
        assertFalse(storage().contains("41_64_41"));
        assertFalse(storage().contains("43_64_43"));
    }
}
