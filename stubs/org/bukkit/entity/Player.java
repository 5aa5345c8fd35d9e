// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
    private Inventory openInventory;

    public Player(String name) { this.name = name; }

    /**
     * Name-based UUID, unlike Bukkit, which gives the player's own UUID.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Location getLocation() { return location; }
    public Inventory getOpenInventory() { return openInventory != null ? openInventory : new Inventory(36, "Inventory"); }
    public void closeInventory() { openInventory = null; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
    /**
     * Prints the move; Bukkit returns success instead.
     */
    public void teleport(Location to) { System.out.println(name + " -> " + (location = to)); }
    public void openInventory(Inventory inventory) { System.out.println(name + " opens " + (openInventory = inventory)); }
}
