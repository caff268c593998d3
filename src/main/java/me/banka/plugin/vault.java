/*
 * start() must run first to cache the registered Economy provider; getMoney then truncates the
 * player's balance toward zero to an int.
 */
package me.banka.plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import net.milkbowl.vault.economy.Economy;

public class vault {
	
	static Economy econ;
	
	public static void start() {
		econ = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
	}
	public static int getMoney(Player p) {
		return (int) econ.getBalance(p);
	}
}
