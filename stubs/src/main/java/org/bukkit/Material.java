// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

public enum Material {
    /**
     * Other names and ids give null here.
     */
    AIR(0), MOB_SPAWNER(52), ARROW(262), IRON_INGOT(265), DIAMOND_PICKAXE(278), BONE(352), ROTTEN_FLESH(367);

    private final int id;
    Material(int id){this.id = id;}

    public static Material getMaterial(int id){
        for(Material m:values())if(m.id == id)return m;
        return null;
    }

    public static Material getMaterial(String name){
        for(Material m:values())if(m.name().equals(name))return m;
        return null;
    }
}
