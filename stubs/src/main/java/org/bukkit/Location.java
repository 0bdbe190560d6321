// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.util.Objects;

public class Location {

    private final World world;
    private final double x, y, z;
    public Location(World world, double x, double y, double z){
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld(){return world;}
    public int getBlockX(){return (int)Math.floor(x);}
    public int getBlockY(){return (int)Math.floor(y);}
    public int getBlockZ(){return (int)Math.floor(z);}

    @Override
    public boolean equals(Object o){
        if(!(o instanceof Location))return false;
        Location l = (Location)o;
        // Bukkit's equals also compares yaw and pitch, which this stub lacks.
        return world == l.world && x == l.x && y == l.y && z == l.z;
    }

    @Override
    public int hashCode(){return Objects.hash(world, x, y, z);}
}
