// Stand-in for Bukkit and a Minecraft server.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static PluginManager pluginManager;

    /**
     * Any name yields a world here; Bukkit gives null for a world not loaded.
     */
    public static World getWorld(String name) { return new World(name); }
    public static PluginManager getPluginManager() { return pluginManager; }
    /**
     * Owner and size are ignored, unlike Bukkit, whose inventory has that size.
     */
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }

    public static void main(String[] args) throws Exception {
        pluginManager = new PluginManager();
        var description = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
        var plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.enable(description);
        var players = new HashMap<String, Player>();
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            var words = in.nextLine().trim().split(" +");
            if (words.length < 2) continue;
            var player = players.computeIfAbsent(words[0], Player::new);
            if (words[1].equals("tp")) {
                player.teleport(new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0));
            } else if (words[1].equals("click")) {
                var view = player.getOpenInventory();
                pluginManager.callEvent(new InventoryClickEvent(player, view.getItem(Integer.parseInt(words[2])), view));
            } else if (plugin.getCommand(words[1]) != null) {
                plugin.getCommand(words[1]).execute(player, words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }
}
