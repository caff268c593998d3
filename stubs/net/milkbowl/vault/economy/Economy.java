// Stand-in for Vault's Economy: a player's purse.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	double getBalance(Player player);
}
