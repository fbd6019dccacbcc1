package me.pelsator;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Holds the numerals that enchantment levels are written in, and keeps the selection screen that
 * /upgradeabletools opens in place.
 */
public class Events implements Listener {

	/**
	 * Index i is level i+1, as EnchantmentListener.getLevel reads it.
	 */
	public static final String[] NUMERALS = { "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X" };

	/**
	 * The screen is told by its title, built as Commands.OpenGUI builds it. A click in its own slots
	 * is cancelled so panes and buttons stay put, and Cancel (slot 32) closes it. Clicks in the
	 * player's inventory below it, or in any other screen, are left alone.
	 */
	@EventHandler
	public void selectionClick(InventoryClickEvent e) {

		String title = ChatColor.AQUA + "UpgradeableTools: " + UpgradeableTools.PLUGIN.getConfig().getString("InventoryTitles.SelectionInventory");

		if (e.getView().getTitle().equals(title) && e.getClickedInventory() == e.getView().getTopInventory()) {

			e.setCancelled(true);

			if (e.getRawSlot() == 32) {
				e.getWhoClicked().closeInventory();
			}
		}
	}
}
