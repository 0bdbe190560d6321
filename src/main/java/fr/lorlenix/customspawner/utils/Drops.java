package fr.lorlenix.customspawner.utils;

import java.util.Random;

import org.bukkit.inventory.ItemStack;

public class Drops {

    private ItemStack item;
    private double percentage;
    private int amount;
    private boolean randomamount;
    public Drops(ItemStack drop,double percentage,int amount,boolean randomamount) {
        this.item = drop;
        this.percentage = percentage;
        this.amount = amount;
        this.randomamount = randomamount;
    }

    /**
     * @return true if a random whole number between 1 and 100 is at most the "percentage" of this drop
     */
    public boolean isDropable(){
        Random random = new Random();
        double randomvalue = random.nextInt(100)+1;
        if(randomvalue <= percentage)return true;
        return false;
    }

    /**
     * @return a random amount between 1 and the configured amount
     */
    public int getRandomAmount(){
        // amount must be positive, since nextInt throws otherwise; amount 3 yields 1 to 3.
        return new Random().nextInt(amount)+1;
    }

    /**
     * @return the item droped if the ammount is random this will take the random value, if the amount is random the amount will be generated when this function is called
     */
    public ItemStack getItem(){
        // The stored item is changed in place and the same instance returned every time.
        if(randomamount)item.setAmount(getRandomAmount());
        return item;
    }
}
