// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    /**
     * Puts the item in the first empty slot; the first slot is the hand
     * @param item item to add
     */
    public void addItem(ItemStack item){
        // Unlike Bukkit, nothing stacks and no leftovers are returned.
        for(int i = 0; i < slots.length; i++){
            if(slots[i] == null){
                slots[i] = item;
                return;
            }
        }
    }

    public ItemStack getItem(int slot){return slots[slot];}
    public void setItem(int slot, ItemStack item){slots[slot] = item;}
}
