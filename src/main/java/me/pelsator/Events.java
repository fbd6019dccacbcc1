package me.pelsator;

import org.bukkit.event.Listener;

/**
 * Holds the numerals that enchantment levels are written in.
 */
public class Events implements Listener {

	/**
	 * Index i is level i+1, as EnchantmentListener.getLevel reads it.
	 */
	public static final String[] NUMERALS = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X" };

}
