/*
 * Starts a new server in its own folder after writing world.txt, storage.yml and config.yml by
 * hand, then spawns, kills and breaks at 5 64 5. Console's start loads world.txt before it enables
 * the plug-in, so the block is already a skeleton spawner when storage.yml is read.
 */
package fr.lorlenix.customspawner;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A restart, in its own JVM: the world, config.yml and storage.yml of an earlier run are there
 * before the start; a spawner without drops loads too.
 */
public class RestartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storedSpawnersWorkAfterRestart()throws Exception{
        File data = new File(folder.getRoot(), "plugins/CustomSpawner");
        data.mkdirs();
        Files.write(new File(folder.getRoot(), "world.txt").toPath(), "5 64 5 MOB_SPAWNER SKELETON\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "storage.yml").toPath(), "skeleton:\n  5_64_5_world: {x: 5, y: 64, z: 5, world: world}\n".getBytes(StandardCharsets.UTF_8));
        // Both items give material 52 as a number, which the stub maps to MOB_SPAWNER; pig has no
        // drops section.
        Files.write(new File(data, "config.yml").toPath(), ("spawners: {pig: {entity: pig, item: {material: 52}}, skeleton: {entity: skeleton,\n"
                + "  item: {material: 52, name: Skeleton spawner}, drops: {bones: {item: {material: BONE, name: Skeleton bone}, amount: 1, percentage: 100}}}}\n").getBytes(StandardCharsets.UTF_8));
        Console console = new Console(folder.getRoot());
        assertTrue(console.started.contains("\"pig\" loaded"));
        String uuid = console.run("spawn 5 64 5").split(" ")[2].trim();
        assertTrue(console.run("kill " + uuid).contains("\"Skeleton bone\""));
        assertTrue(console.run("join Op op", "break Op 5 64 5").contains("dropped 1 x MOB_SPAWNER \"Skeleton spawner\""));
    }
}
