// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File configFile;
    private YamlConfiguration config;

    public abstract void onEnable();
    public YamlConfiguration getConfig() { return config; }
    public Command getCommand(String name) { return commands.get(name); }

    public void enable(YamlConfiguration description) {
        configFile = new File("plugins/" + description.getString("name") + "/config.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
        description.getConfigurationSection("commands").getKeys(false).forEach(name -> commands.put(name, new Command()));
        onEnable();
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        // Throws on failure; Bukkit only logs the save error.
        try { config.save(configFile); } catch (IOException e) { throw new RuntimeException(e); }
    }
}
