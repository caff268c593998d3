// Stand-in for a Minecraft server with Vault and an economy plugin: loads the plugin, reads typed lines as the console.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import net.milkbowl.vault.economy.Economy;

public final class Bukkit {
	static JavaPlugin plugin;
	static final Map<String, Double> purse = new HashMap<>();
	static final ServicesManager services = new ServicesManager();
	static final CommandSender console = System.out::println;

	public static CommandSender getConsoleSender() { return console; }
	public static ServicesManager getServicesManager() { return services; }

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		if (w[0].equals("eco")) {
			double amount = Double.parseDouble(w[3]);
			purse.merge(w[2], w[1].equals("take") ? -amount : amount, Double::sum);
			return true;
		}
		// Every non-eco line goes to the one loaded plugin whatever its name, unlike Bukkit, which
		// looks the command up and returns false for an unknown one.
		return plugin.onCommand(sender, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public static void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File("plugins", (String) yml.get("name")));
		services.register(Economy.class, p -> purse.getOrDefault(p.getName(), 0.0));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" /", 2);
			try {
				if (w.length == 2) dispatchCommand(new Player(w[0].trim()), w[1]);
				else dispatchCommand(console, line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
