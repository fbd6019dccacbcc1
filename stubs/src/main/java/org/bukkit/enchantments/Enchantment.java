// Stand-in for the Bukkit API: the one enchantment the plugin reads, Fortune.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment();

	private Enchantment() {
	}
}
