// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();
    private final Set<Enchantment> enchantments = EnumSet.noneOf(Enchantment.class);
    /**
     * @param type material of the item, a null one throws NullPointerException
     */
    public ItemStack(Material type){this.type = Objects.requireNonNull(type);}

    public Material getType(){return type;}
    public int getAmount(){return amount;}
    public void setAmount(int amount){this.amount = amount;}
    public ItemMeta getItemMeta(){return meta.clone();}
    public void setItemMeta(ItemMeta meta){this.meta = meta.clone();}
    /**
     * The level is ignored here; Bukkit keeps it and rejects invalid ones.
     */
    public void addEnchantment(Enchantment enchantment, int level){enchantments.add(enchantment);}
    public boolean containsEnchantment(Enchantment enchantment){return enchantments.contains(enchantment);}

    /**
     * @param item item to compare
     * @return true when it has the same material and meta, whatever its amount
     */
    public boolean isSimilar(ItemStack item){
        // Enchantments are not compared, though in Bukkit they count.
        return item != null && type == item.type && meta.equals(item.meta);
    }

    @Override
    public ItemStack clone(){
        ItemStack copy = new ItemStack(type);
        copy.amount = amount;
        copy.meta = meta;
        copy.enchantments.addAll(enchantments);
        return copy;
    }

    @Override
    public String toString(){return amount + " x " + type + meta;}
}
