// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import java.util.UUID;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    public Entity(EntityType type){this.type = type;}

    public UUID getUniqueId(){return uuid;}
    public EntityType getType(){return type;}
}
