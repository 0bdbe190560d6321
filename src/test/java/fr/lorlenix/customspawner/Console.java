package fr.lorlenix.customspawner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Collections;

import org.bukkit.StandInServer;

/**
 * Starts the plug-in in a folder through the stand-in server's loader, from the test classpath,
 * and runs console lines, giving back what they print.
 */
class Console {

    private final StandInServer server;
    final String started;
    Console(File folder)throws Exception{
        server = new StandInServer(folder);
        // The test classpath's loader holds plugin.yml and the plug-in's classes, so no jar is
        // needed.
        started = printed(() -> server.start(Collections.singletonList(Console.class.getClassLoader())));
    }

    String run(String... lines)throws Exception{
        return printed(() -> {for(String line:lines)server.line(line);});
    }

    private interface Step{void run()throws Exception;}

    /**
     * System.out is swapped for the step and restored even when it throws; UTF-8 keeps the §
     * colour codes intact.
     */
    private static String printed(Step step)throws Exception{
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try{
            step.run();
        }finally{
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }
}
