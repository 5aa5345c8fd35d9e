// Stand-in for Bukkit's InventoryClickEvent; no click moves an item here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record InventoryClickEvent(Player getWhoClicked, ItemStack getCurrentItem) {
    public void setCancelled(boolean cancel) {}
}
