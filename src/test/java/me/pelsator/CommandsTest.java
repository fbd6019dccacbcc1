/*
 * Drives the plugin's commands through the stub server's dispatchCommand, reading replies from
 * each sender's message list and totals from the saved data file. The tests cover granting points
 * by every tool alias and command label, turning away faulty calls, the layout of the selection
 * screen, and how Events.selectionClick treats clicks on it. Each test gets a fresh PluginRun from
 * PluginTest, so the static point maps start empty.
 */
package me.pelsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	/**
	 * Needs a non-empty list; with no messages, get(-1) throws IndexOutOfBoundsException.
	 */
	private String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	@Test
	void addBalanceReachesEachToolTypeByEveryAliasAndAddsToTheStoredTotal() throws Exception {
		// A LinkedHashMap keeps insertion order, so the last command sent is Armor's "Leggings",
		// whose reply is checked below.
		Map<String, List<String>> aliases = new LinkedHashMap<String, List<String>>();
		aliases.put("Weapon", Arrays.asList("sword", "weapon", "bow", "fighting", "fight", "hit", "hunt"));
		aliases.put("Axe", Arrays.asList("Axe", "woodcutting", "lumbering", "lumber"));
		aliases.put("Shovel", Arrays.asList("Shovel", "excavate", "excavating"));
		aliases.put("Pickaxe", Arrays.asList("Pickaxe", "mining", "mine"));
		aliases.put("Fishing", Arrays.asList("Fishing", "fish", "fishingrod"));
		aliases.put("Hoe", Arrays.asList("till", "hoe", "tilling"));
		aliases.put("Armor", Arrays.asList("armor", "helmet", "boots", "chestplate", "Leggings"));
		for (List<String> names : aliases.values()) {
			for (String name : names) {
				// Upper-casing each alias shows the tool type is matched without regard to case;
				// the console is allowed to run the command.
				run.server.dispatchCommand(run.server.getConsoleSender(), "uta addbalance " + name.toUpperCase() + " steve 2");
			}
		}
		// The reply repeats the type word and the player name as they were typed, which is why
		// LEGGINGS is upper-case and steve lower-case.
		assertEquals(ChatColor.GREEN + "" + ChatColor.BOLD + "UpgradableTools: " + ChatColor.GREEN + "You have successfully given steve 2 LEGGINGS points",
				last(run.server.getConsoleSender().getMessages()));

		// An op player reaches the same command through the other labels and the short forms abal
		// and addbal.
		Player admin = run.server.addPlayer("Admin");
		admin.setOp(true);
		// A negative amount is accepted and subtracted, so Hoe gets 2 × 3 = 6, then -1.5, then +1,
		// which leaves 5.5.
		run.server.dispatchCommand(admin, "utadmin abal hoe Steve -1.5");
		run.server.dispatchCommand(admin, "upgradeabletoolsadmin addbal hoe Steve 1");

		for (Map.Entry<String, List<String>> type : aliases.entrySet()) {
			// Worked numbers: Weapon has 7 aliases, so 14; Hoe has 3 aliases, so 6, and the two
			// admin calls add -0.5 in all, giving 5.5.
			double expected = 2 * type.getValue().size() + (type.getKey().equals("Hoe") ? -0.5 : 0);
			// The first call disables the plugin, and the test relies on that writing every total
			// to playerdata.yml; later calls read the same file again.
			assertEquals(expected, run.storedAfterDisable(type.getKey()), type.getKey());
		}

		// A new run on the same plugins folder clears the cached maps, so Pickaxe's 6 can come
		// back only from playerdata.yml; adding 4 gives 10.
		PluginRun restart = new PluginRun(plugins);
		restart.server.dispatchCommand(restart.server.getConsoleSender(), "uta addbalance mine Steve 4");
		assertEquals(10.0, restart.storedAfterDisable("Pickaxe"));
	}

	@Test
	void addBalanceTurnsAwayEachFaultAndAddsNothing() {
		Player steve = run.steve;
		CommandSender console = run.server.getConsoleSender();

		// Steve is not op, so he is refused before his arguments are checked.
		run.server.dispatchCommand(steve, "uta addbalance pickaxe Steve 5");
		assertTrue(last(steve.getMessages()).contains("you don't have permission to use this command"));

		// With the amount missing, the reply is two lines: a header, then the valid syntax.
		run.server.dispatchCommand(console, "uta addbalance pickaxe Steve");
		List<String> messages = run.server.getConsoleSender().getMessages();
		assertTrue(messages.get(messages.size() - 2).endsWith("Unfortunately that command isn't valid, the valid command is:"));
		assertTrue(last(messages).contains("addbalance "));

		run.server.dispatchCommand(console, "uta addbalance pickaxe Steve abc");
		assertTrue(last(messages).endsWith("abc" + ChatColor.RED + " is not a valid number"));

		// Alex never joined the stub server, so the name does not match any online player.
		run.server.dispatchCommand(console, "uta addbalance pickaxe Alex 5");
		assertTrue(last(messages).endsWith("Unfortunately that player was not found, are they online?"));

		run.server.dispatchCommand(console, "uta addbalance wand Steve 5");
		assertTrue(messages.get(messages.size() - 2).endsWith("Unfortunately that tool type isn't available. Available ones are:"));

		// A subcommand other than addbalance gets only addbalance's usage line.
		run.server.dispatchCommand(console, "uta removebalance pickaxe Steve 5");
		assertEquals("/uta addbalance <tool type> <player> <amount>", last(messages));

		// None of these calls may credit anything.
		assertTrue(JobEvents.pickaxePoints.isEmpty());
	}

	@Test
	void selectionScreenOpensForPlayersOnly() {
		run.server.dispatchCommand(run.server.getConsoleSender(), "upgradeabletools");
		assertEquals(ChatColor.RED + "You must be a player to execute this command", last(run.server.getConsoleSender().getMessages()));

		run.server.dispatchCommand(run.steve, "ut");
		InventoryView view = run.steve.getOpenInventory();
		// The title must match the one Events.selectionClick builds, or clicks on the screen would
		// not be recognised.
		assertEquals(ChatColor.AQUA + "UpgradeableTools: " + run.plugin.getConfig().getString("InventoryTitles.SelectionInventory"), view.getTitle());
		Inventory screen = view.getTopInventory();
		// 45 slots make five rows of nine: Continue and Cancel sit on the fourth row, and slot 13,
		// the middle of the second row, is left empty.
		assertEquals(45, screen.getSize());
		assertEquals(Material.GREEN_STAINED_GLASS_PANE, screen.getItem(30).getType());
		assertTrue(screen.getItem(30).getItemMeta().getDisplayName().endsWith("Continue"));
		assertEquals(Material.RED_STAINED_GLASS_PANE, screen.getItem(32).getType());
		assertTrue(screen.getItem(32).getItemMeta().getDisplayName().endsWith("Cancel"));
		assertNull(screen.getItem(13));
		for (int slot = 0; slot < 45; slot++) {
			if (slot != 13 && slot != 30 && slot != 32) {
				assertEquals(Material.GRAY_STAINED_GLASS_PANE, screen.getItem(slot).getType());
			}
		}
	}

	@Test
	void selectionScreenKeepsItsItemsAndCancelClosesIt() {
		run.server.dispatchCommand(run.steve, "ut");
		InventoryView view = run.steve.getOpenInventory();
		// These slots lie inside the 45-slot screen, so each click is cancelled, the empty slot 13
		// included, and the screen stays open.
		for (int slot : new int[] { 0, 13, 30 }) {
			InventoryClickEvent click = new InventoryClickEvent(view, slot);
			run.fire(click);
			assertTrue(click.isCancelled());
			assertTrue(run.steve.getOpenInventory() == view);
		}

		// The test takes raw slot 50 to be in the player's own inventory below the screen, so that
		// click is not cancelled.
		InventoryClickEvent own = new InventoryClickEvent(view, 50);
		run.fire(own);
		assertFalse(own.isCancelled());

		InventoryClickEvent cancel = new InventoryClickEvent(view, 32);
		run.fire(cancel);
		assertTrue(cancel.isCancelled());
		assertNull(run.steve.getOpenInventory());

		// A different title means a different screen, so even slot 32 is neither cancelled nor
		// closed there.
		InventoryClickEvent other = new InventoryClickEvent(run.steve.openInventory(new Inventory(45, "Chest")), 32);
		run.fire(other);
		assertFalse(other.isCancelled());
		assertTrue(run.steve.getOpenInventory() != null);
	}
}
