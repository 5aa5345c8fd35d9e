// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public record ItemStack(Material getType, ItemMeta getItemMeta) {
    public ItemStack(Material type, int amount) { this(type, new ItemMeta()); }

    /**
     * Discards the meta; Bukkit applies it.
     */
    public void setItemMeta(ItemMeta meta) {}
}
