// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this event cannot be cancelled and extends no Event.
 */
public class BlockPlaceEvent {

    private final Block block;
    private final Player player;
    private final ItemStack itemInHand;
    public BlockPlaceEvent(Block block, Player player, ItemStack itemInHand){
        this.block = block;
        this.player = player;
        this.itemInHand = itemInHand;
    }

    public Block getBlock(){return block;}
    public Player getPlayer(){return player;}
    public ItemStack getItemInHand(){return itemInHand;}
}
