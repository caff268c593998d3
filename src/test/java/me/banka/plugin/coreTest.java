/*
 * Runs the plugin end to end against the server in the stubs folder. The data folder is wiped and
 * seeded once. Each test then funds a player through the eco console command, types /banka lines,
 * and compares the last reply and the saved YAML files. Each test uses its own player name because
 * purses sit in one static map shared by all tests.
 */
package me.banka.plugin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class coreTest {
	/**
	 * Records every message instead of printing it, so type can read back the reply.
	 */
	static class Tester extends Player {
		final List<String> got = new ArrayList<>();
		Tester(String name) { super(name); }
		@Override public void sendMessage(String message) { got.add(message); }
	}

	@BeforeClass
	public static void enable() throws Exception {
		Path data = Paths.get("plugins/Banka");
		// Reverse order deletes files before their directories, so nothing from a previous run is
		// left.
		if (Files.exists(data)) try (var files = Files.walk(data)) { files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
		Files.createDirectories(data);
		// Written before load so the enable test can check that this edited text survives while
		// missing keys such as Sorgula are added.
		Files.writeString(data.resolve("language.yml"), "PermError: edited\n");
		Bukkit.load();
	}

	static Tester player(String name, int purse) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + name + " " + purse);
		return new Tester(name);
	}

	static String type(Tester p, String line) {
		assertTrue(Bukkit.dispatchCommand(p, "banka " + line));
		// The reply is the last message; a command that sent none makes the index -1, which throws
		// and fails the test.
		return p.got.get(p.got.size() - 1);
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Banka/" + name + ".yml"));
	}

	@Test
	public void enableWritesConfigAndKeepsEditedTexts() {
		assertEquals(1000, file("config").getInt("Maximum_Para"));
		assertEquals("edited", file("language").getString("PermError"));
		assertNotNull(file("language").getString("Sorgula"));
	}

	@Test
	public void help() {
		Tester p = new Tester("Help");
		type(p, "");
		assertTrue(p.got.contains("§a/banka yatir §7Bankaya para yatırmak"));
	}

	@Test
	public void deposit() {
		Tester p = player("Dep", 1500);
		assertEquals(language.yetersiz(), type(p, "yatir 0"));
		assertEquals(language.yetersiz(), type(p, "yatir"));
		assertEquals(language.yatirildi(), type(p, "yatir 900"));
		// 900 already banked plus 500 is 1400, above the Maximum_Para of 1000, so the max message
		// is expected; the next 100 reaches exactly 1000.
		assertEquals(language.max(), type(p, "yatir 500"));
		assertEquals(language.yatirildi(), type(p, "yatir 100"));
		assertEquals(1000, file("player/Dep").getInt("Banka"));
		Tester q = player("All", 100);
		assertEquals(language.yetersiz(), type(q, "yatir 101"));
		assertEquals(language.yatirildi(), type(q, "yatir 100"));
		assertEquals(0, vault.getMoney(q));
	}

	@Test
	public void withdraw() {
		Tester p = player("Cek", 300);
		assertEquals(language.yetersiz(), type(p, "çek 10"));
		type(p, "yatir 300");
		assertEquals(language.yetersiz(), type(p, "çek 0"));
		assertEquals(language.yetersiz(), type(p, "çek x"));
		assertEquals(language.yetersiz(), type(p, "çek 301"));
		assertEquals(language.çekildi(), type(p, "çek 100"));
		assertEquals(language.çekildi(), type(p, "çek 200"));
		assertEquals(300, vault.getMoney(p));
	}

	@Test
	public void balance() {
		Tester p = player("Sor", 200);
		assertEquals("§cHesabınız bulunmuyor!", type(p, "sorgula"));
		type(p, "yatir 200");
		assertEquals("§aBanka §8» §7Hesabınızda toplam §a$200 §7bulunuyor", type(p, "sorgula"));
	}
}
