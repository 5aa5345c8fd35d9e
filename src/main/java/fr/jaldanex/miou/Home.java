/*
 * Lets players save, list, teleport to and delete named home locations, kept in the plugin config
 * under "<uuid>.homes.<name>" with x, y, z, yaw, pitch and world keys. onCommand dispatches on the
 * label: "sethome" stores the current location (up to five homes) and saves, "delhome" removes
 * one, and "home" teleports to a named home or opens a nine-slot menu with one beacon per home.
 * onInventoryClick handles that menu, recognising it by title and the home by the clicked item's
 * display name, so both depend on the strings onCommand sets.
 */
package fr.jaldanex.miou;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Home implements CommandExecutor, Listener {
    /**
     * Plugin instance whose config is the only home store; saveConfig writes it to disk.
     */
    private final Main main;
    /**
     * Shared by all players and replaced each time anyone opens the menu; click handling never
     * reads it and matches the title instead.
     */
    private Inventory gui;

    public Home(Main main) {
        this.main = main;
    }

    /**
     * Builds a single-item stack with the given display name; calling it with no lore strings sets
     * an empty lore list.
     */
    public ItemStack createGuiItem(Material material, String name, String... lore) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event) {
        // The menu is recognised only by its view title, which must equal the title given to
        // createInventory when the menu is opened.
        if (!event.getView().getTitle().equals("Liste de tes homes")) return;
        // Cancelling every click in the menu, even on empty slots, keeps players from taking or
        // moving the beacons.
        event.setCancelled(true);
        ItemStack clickedItem = event.getCurrentItem();
        // Empty slots give null or air and do nothing.
        if (clickedItem != null && clickedItem.getType() != Material.AIR) {
            final Player player = (Player) event.getWhoClicked();
            // The item's display name is the home key, so a beacon for a home deleted after the
            // menu opened no longer teleports.
            if (main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes") != null && main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes").getKeys(false).contains(clickedItem.getItemMeta().getDisplayName())) {
                player.sendMessage("[Miou] Téléportation vers " + clickedItem.getItemMeta().getDisplayName());
                player.closeInventory();
                // Rebuilds the location from stored values; yaw and pitch are read as doubles and
                // narrowed to float.
                player.teleport(new Location(Bukkit.getWorld(main.getConfig().getString(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".world")), main.getConfig().getDouble(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".x"), main.getConfig().getDouble(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".y"), main.getConfig().getDouble(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".z"), (float) main.getConfig().getDouble(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".yaw"), (float) main.getConfig().getDouble(player.getUniqueId() + ".homes." + clickedItem.getItemMeta().getDisplayName() + ".pitch")));
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // Branches compare the typed label, so a label matching none of the three does nothing
            // yet still returns true.
            if (label.equals("home")) {
                if (args.length > 0) {
                    // Only the first argument is used; extra arguments are ignored.
                    if (main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes") != null && main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes").getKeys(false).contains(args[0])) {
                        player.teleport(new Location(Bukkit.getWorld(main.getConfig().getString(player.getUniqueId() + ".homes." + args[0] + ".world")), main.getConfig().getDouble(player.getUniqueId() + ".homes." + args[0] + ".x"), main.getConfig().getDouble(player.getUniqueId() + ".homes." + args[0] + ".y"), main.getConfig().getDouble(player.getUniqueId() + ".homes." + args[0] + ".z"), (float) main.getConfig().getDouble(player.getUniqueId() + ".homes." + args[0] + ".yaw"), (float) main.getConfig().getDouble(player.getUniqueId() + ".homes." + args[0] + ".pitch")));
                        player.sendMessage("[Miou] Téléportation vers " + args[0]);
                    } else {
                        player.sendMessage("[Miou] La home " + args[0] + " n'existe pas !");
                    }
                } else {
                    // Nine slots hold the five-home cap; addItem fills slots left to right in
                    // config key order.
                    gui = Bukkit.createInventory(player, 9, "Liste de tes homes");
                    // A player who never set a home has no "homes" section yet
                    if (main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes") != null) {
                        for(String home_name : main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes").getKeys(false)) {
                            gui.addItem(createGuiItem(Material.BEACON, home_name));
                        }
                    }
                    player.openInventory(gui);
                }
            } else if(label.equals("sethome")) {
                // The cap counts existing homes before writing, so with five homes even re-saving
                // an existing name such as "base" is refused.
                if (main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes") == null || main.getConfig().getConfigurationSection(player.getUniqueId() + ".homes").getKeys(false).size() < 5) {
                    if (args.length > 0) {
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".x", player.getLocation().getX());
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".y", player.getLocation().getY());
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".z", player.getLocation().getZ());
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".yaw", player.getLocation().getYaw());
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".pitch", player.getLocation().getPitch());
                        main.getConfig().set(player.getUniqueId() + ".homes." + args[0] + ".world", player.getLocation().getWorld().getName());
                        player.sendMessage("[Miou] Votre home " + args[0] + " a été enregistré");
                    } else {
                        // Without an argument the location is saved under the name "home".
                        main.getConfig().set(player.getUniqueId() + ".homes.home.x", player.getLocation().getX());
                        main.getConfig().set(player.getUniqueId() + ".homes.home.y", player.getLocation().getY());
                        main.getConfig().set(player.getUniqueId() + ".homes.home.z", player.getLocation().getZ());
                        main.getConfig().set(player.getUniqueId() + ".homes.home.yaw", player.getLocation().getYaw());
                        main.getConfig().set(player.getUniqueId() + ".homes.home.pitch", player.getLocation().getPitch());
                        main.getConfig().set(player.getUniqueId() + ".homes.home.world", player.getLocation().getWorld().getName());
                        player.sendMessage("[Miou] Votre home a été enregistré");
                    }
                    // Persisted once after either branch, so the six keys are written together.
                    main.saveConfig();
                } else {
                    player.sendMessage("[Miou] Vous avez déjà 5 homes ! Supprimez en une avec /delhome <nom_de_la_home>");
                }
            } else if (label.equals("delhome")) {
                if (args.length == 0) {
                    player.sendMessage("[Miou] /delhome <nom_de_la_home>");
                } else if (main.getConfig().contains(player.getUniqueId() + ".homes." + args[0])) {
                    // Setting the home path to null removes its whole section, all six keys at
                    // once.
                    main.getConfig().set(player.getUniqueId() + ".homes." + args[0], null);
                    main.saveConfig();
                    player.sendMessage("[Miou] Votre home " + args[0] + " a été supprimé");
                } else {
                    player.sendMessage("[Miou] La home " + args[0] + " n'existe pas !");
                }
            }
            // Player senders always get true, so Bukkit shows no usage message; non-players get
            // false and nothing else happens.
            return true;
        }
        return false;
    }
}
