// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {

    final Block block;
    BlockState(Block block){this.block = block;}

    public Location getLocation(){return block.getLocation();}

    /**
     * @return true, as this state already acts on its block
     */
    public boolean update(){return true;}
}
