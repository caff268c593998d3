/*
 * Moves money between a player's economy purse and a bank balance stored under the key "Banka" in
 * player/<name>.yml inside the plugin's data folder. onCommand handles /banka: it loads the
 * player's file, then either prints help, shows the balance, or passes the parsed amount to yatir
 * (purse to bank) or çek (bank to purse). yatir and çek reload the file themselves, change
 * "Banka", save it through saveGet and move the purse money by running "eco take" or "eco give" as
 * the console. All player messages come from language's static getters.
 */
package me.banka.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class core extends JavaPlugin implements Listener {
	
	/**
	 * get and gfile hold whichever player file was loaded last; onCommand, yatir and çek each
	 * overwrite both before reading them.
	 */
	FileConfiguration get;
	FileConfiguration config;
	File file;
	File gfile;
	language l;
	
	@Override
	public void onEnable() {
		vault.start();
		// Building a language instance registers the default message texts, which the static
		// getters need for keys missing from language.yml.
		l = new language();
		config = getConfig();
		config.options().copyDefaults(true);
		// saveDefaultConfig writes the bundled config.yml only when none exists; Maximum_Para is
		// read from that config.
		saveDefaultConfig();
		file = new File(getDataFolder(), "config.yml");
	}
	public void saveGet(File f, FileConfiguration yml) {
		try {
			yml.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void yatir(Player p, int miktar) {
		// Rejecting zero and negative amounts means the limit check and the "eco take" command
		// only ever see positive values.
		if(miktar <= 0) {
			p.sendMessage(language.yetersiz());
			return;
		}
		gfile = new File(getDataFolder(), "player/" + p.getName()+".yml");
		get = YamlConfiguration.loadConfiguration(gfile);
		// The balance after the deposit may reach Maximum_Para but not pass it.
		if(get.getInt("Banka") + miktar <= getConfig().getInt("Maximum_Para")) {
			int pm = vault.getMoney(p);
			// The whole purse may be deposited.
			if(miktar <= pm) {
				// A null string means the key is absent, so the balance starts at the amount.
				if(get.getString("Banka") == null ) {
					get.set("Banka", miktar);
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take "+p.getName()+" " + miktar);
					saveGet(gfile, get);
					p.sendMessage(language.yatirildi());
				}else {
					int gc = get.getInt("Banka");
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take "+p.getName()+" " + miktar);
					get.set("Banka", gc+miktar);
					saveGet(gfile, get);
					p.sendMessage(language.yatirildi());
				}
			}else {
				p.sendMessage(language.yetersiz());
			}
	}else {
		p.sendMessage(language.max());
	}
	}
	public void çek(Player p, int miktar) {
		if(miktar <= 0) {
			p.sendMessage(language.yetersiz());
			return;
		}
		gfile = new File(getDataFolder(), "player/" + p.getName()+".yml");
		get = YamlConfiguration.loadConfiguration(gfile);
		if(get.getString("Banka") == null) {
			p.sendMessage(language.yetersiz());
		}else {
			int gc = get.getInt("Banka");
			// Taking part of the balance and taking all of it both go through the same steps. For
			// example, with a balance of 50: an amount of 30 leaves 20, 50 leaves 0 with the key
			// kept, and 60 gets the yetersiz message.
			if(miktar < gc) {
				get.set("Banka", gc-miktar);
				// The reduced balance is written to the file before the console gives the money.
				saveGet(gfile, get);
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give "+p.getName()+" " + miktar);
				p.sendMessage(language.çekildi());
			}else if(miktar == gc){
				get.set("Banka", gc-miktar);
				saveGet(gfile, get);
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give "+p.getName()+" " + miktar);
				p.sendMessage(language.çekildi());
			}else {
				p.sendMessage(language.yetersiz());
			}
		}
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			gfile = new File(getDataFolder(), "player/" + p.getName()+".yml");
			get = YamlConfiguration.loadConfiguration(gfile);
			if(cmd.getName().equalsIgnoreCase("banka")) {
				if(args.length == 0) {
					p.sendMessage("§8================== §aBanka Plugin §8==================");
					p.sendMessage("");
					p.sendMessage("§a/banka yatir §7Bankaya para yatırmak");
					p.sendMessage("§a/banka çek §7Bankadan para çekmek");
					p.sendMessage("§a/banka sorgula §7Bankadaki hesabınızı sorgular");
					p.sendMessage("");
					p.sendMessage("§8================== §aBanka Plugin §8==================");
				}else try {
					if(args[0].equals("yatir")) {
						yatir(p,Integer.valueOf(args[1]));
						}
					if(args[0].equals("çek")) {
						çek(p, Integer.valueOf(args[1]));
					}
					if(args[0].equals("sorgula")) {
						if(get.getString("Banka") == null) {
							p.sendMessage("§cHesabınız bulunmuyor!");
						}else {
							int gc = get.getInt("Banka");
							p.sendMessage(language.sorgula(gc));
						}
					}
				} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
					p.sendMessage(language.yetersiz());
				}
				return true;
			}
		}
		
		
		
		// Returning false, for console senders or other commands, lets Bukkit show the command's
		// usage text.
		return false;
	}
}
