/*
 * Keeps a material, a display name and a lore list from its constructor and, on each toItemStack
 * call, builds a new ItemStack of that material carrying that name and lore through its ItemMeta,
 * which is then set back onto the item.
 */
package fr.lorlenix.customspawner.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemsUtils {

    private Material material;
    private String name;
    private List<String> lore;
    public ItemsUtils(Material material,String name,List<String> lore) {
        this.material = material;
        this.name = name;
        this.lore = lore;
    }

    /**
     * @return an item of the material, amount 1, with the name and the lore
     */
    public ItemStack toItemStack(){
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
