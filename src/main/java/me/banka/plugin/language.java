/*
 * Supplies the bank's chat messages from language.yml, turning & into § colour codes and, for the
 * balance text, %money into the number. The file is loaded once into static fields when the class
 * initialises. The constructor registers default texts and saves them, so the getters need an
 * instance to have been built first, or a missing key makes getString return null before
 * replaceAll.
 */
package me.banka.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class language{
	/**
	 * The relative path is resolved against the server's working directory.
	 */
	static File file = new File("plugins/Banka/language.yml");
	static FileConfiguration yml = YamlConfiguration.loadConfiguration(file);
	public static String PermError() {
		return yml.getString("PermError").replaceAll("&", "§");
	}
	public static String yatirildi() {
		return yml.getString("Yatirildi").replaceAll("&", "§");
	}
	public static String çekildi() {
		return yml.getString("Çekildi").replaceAll("&", "§");
	}
	public static String yetersiz() {
		return yml.getString("Yetersiz").replaceAll("&", "§");
	}
	public static String max() {
		return yml.getString("Maximum").replaceAll("&", "§");
	}
	public static String sorgula(int m) {
		// A value of 250 turns "&a$%money" into "§a$250".
		return yml.getString("Sorgula").replaceAll("&", "§").replaceAll("%money", String.valueOf(m));
	}
	

	public language() {
	    yml.options().copyDefaults(true);
	    yml.addDefault("PermError", "&aBanka &8» &7Yetkin yok");
	    yml.addDefault("Yatirildi", "&aBanka &8» &7Hesabiniza para eklendi");
	    yml.addDefault("Çekildi", "&aBanka &8» &7Hesabinizdan para çekildi");
	    yml.addDefault("Yetersiz", "&aBanka &8» &7Hesabında yeterince para yok");
	    yml.addDefault("Maximum", "&aBanka &8» &7Daha fazla para ekleyemezsiniz");
	    yml.addDefault("Sorgula", "&aBanka &8» &7Hesabınızda toplam &a$%money &7bulunuyor");
	    // Saving with copyDefaults on writes any missing default keys into the file.
	    save();
	}
	public void save() {
		try {
			yml.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
