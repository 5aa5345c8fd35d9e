// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public record Inventory(List<ItemStack> items, String getTitle) {
    /**
     * Ignores size; slots grow as items are added.
     */
    public Inventory(int size, String title) { this(new ArrayList<>(), title); }

    public ItemStack getItem(int slot) { return slot < items.size() ? items.get(slot) : null; }
    public void addItem(ItemStack item) { items.add(item); }

    @Override
    public String toString() { return getTitle + " " + items.stream().map(item -> item.getType() + " " + item.getItemMeta().getDisplayName()).toList(); }
}
