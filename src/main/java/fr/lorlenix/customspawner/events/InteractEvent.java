/*
 * Keeps tracked spawner blocks in step with building. Placing an item similar to a spawner's item
 * registers that block. Breaking a tracked spawner unregisters it and may drop that spawner's
 * item.
 */
package fr.lorlenix.customspawner.events;

import fr.lorlenix.customspawner.utils.Spawner;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class InteractEvent implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent event){
        Block b = event.getBlock();
        Spawner spawner = Spawner.getByLocation(b.getLocation());
        if(b.getType() != Material.MOB_SPAWNER || spawner == null)return;
        // Removed before the permission and tool checks, so the location is forgotten even when no
        // item drops.
        spawner.removespawner(b.getLocation());
        // The break goes ahead normally when any check fails; only the custom item drop is skipped.
        if(!(event.getPlayer().hasPermission("customspawner.break")))return;
        if(event.getPlayer().getItemInHand() == null)return;
        if((!event.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) && spawner.needSilkTouch()){
            return;
        }
        event.getPlayer().getWorld().dropItemNaturally(b.getLocation(),spawner.getItem());
    }

    @EventHandler
    public void onBuild(BlockPlaceEvent event){
        if(!event.getPlayer().hasPermission("customspawner.build"))return;
        for(Spawner spawner:Spawner.allspawners){
            // Every spawner whose item matches registers the block, because the loop does not stop
            // at the first match.
            if(event.getItemInHand().isSimilar(spawner.getItem()))spawner.setSpawner(event.getBlock());
        }
    }

}
