// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record InventoryClickEvent(Player getWhoClicked, ItemStack getCurrentItem, org.bukkit.inventory.Inventory getView) {
    /**
     * Only prints; Bukkit records cancellation.
     */
    public void setCancelled(boolean cancel) { if (cancel) System.out.println("click cancelled"); }
}
