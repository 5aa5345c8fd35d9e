/*
 * Registers one Home object as executor of home, sethome and delhome and as event listener, so all
 * three commands and its events reach the same object.
 */
package fr.jaldanex.miou;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        Home home = new Home(this);
        getCommand("home").setExecutor(home);
        getCommand("sethome").setExecutor(home);
        getCommand("delhome").setExecutor(home);
        Bukkit.getPluginManager().registerEvents(home, this);
    }
}
