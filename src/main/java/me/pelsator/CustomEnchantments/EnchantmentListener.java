/*
 * Applies custom enchantments that are written as lore lines on the player's main-hand item, using
 * Bukkit block-break and move events. On a block break, the lore lines are scanned in order, and
 * the first one that names a known enchantment runs its effect and ends the scan. On horizontal
 * movement, Mend-Walker counts moves per player in a shared map and periodically lowers the item's
 * damage. Both handlers read the level through getLevel, and both treat an item with no meta or
 * lore as having no enchantment.
 */
package me.pelsator.CustomEnchantments;

import java.util.WeakHashMap;

import me.pelsator.Events;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class EnchantmentListener implements Listener{
	/**
	 * Per-player count of horizontal moves made while holding a Mend-Walker item. The weak keys
	 * let entries for players that are no longer referenced elsewhere be dropped, and the count
	 * persists when the player switches items.
	 */
	WeakHashMap<Player, Integer> distance = new WeakHashMap<Player,Integer>();
	@EventHandler(ignoreCancelled = true)
	public void miningEvent(BlockBreakEvent e) {
		Player p = e.getPlayer();
		try {
		// Each matched branch ends in break, so at most one enchantment takes effect per broken
		// block, and the else-if order decides which one wins for a given lore line.
		for (String s : p.getInventory().getItemInMainHand().getItemMeta().getLore()) {
			if (s.contains(ChatColor.GRAY + "Blast Mining")) {
				int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY +"Blast Mining");
				// Scans a cube of side 2*level+1 centred on the broken block, so level 1 gives
				// 3x3x3 = 27 positions. If getLevel returns -1, the loop starts at z+1 and ends at
				// z-1, so nothing is touched.
				for (int z = e.getBlock().getZ() - level; z <= e.getBlock().getZ() + level; z++) {
					for (int x = e.getBlock().getX() - level; x <= e.getBlock().getX() + level; x++) {
						for (int y = e.getBlock().getY() - level; y <= e.getBlock().getY() + level; y++) {
							Location loc = new Location(p.getWorld(), x, y, z);
							if (loc.getBlock().getType().equals(Material.STONE) || loc.getBlock().getType().equals(Material.COBBLESTONE) ||
									loc.getBlock().getType().equals(Material.COAL_ORE) || loc.getBlock().getType().equals(Material.IRON_ORE) ||
									loc.getBlock().getType().equals(Material.DIAMOND_ORE) || loc.getBlock().getType().equals(Material.GOLD_ORE) ||
									loc.getBlock().getType().equals(Material.ANDESITE) || loc.getBlock().getType().equals(Material.DIORITE) ||
									loc.getBlock().getType().equals(Material.GRANITE) || loc.getBlock().getType().equals(Material.GRAVEL) ||
									loc.getBlock().getType().equals(Material.REDSTONE_ORE) || loc.getBlock().getType().equals(Material.LAPIS_ORE) ||
									loc.getBlock().getType().equals(Material.NETHERRACK) || loc.getBlock().getType().equals(Material.NETHER_QUARTZ_ORE) ||
									loc.getBlock().getType().equals(Material.END_STONE)) {
								// Breaking with the held item makes the drops follow that tool's
								// own enchantments; the centre block is included if its type is in
								// the list.
								loc.getBlock().breakNaturally(p.getInventory().getItemInMainHand()); 
							}
						}
					}
				}
				break;
			} else if (s.contains(ChatColor.GRAY + "Blast Excavating")) {
				int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY+ "Blast Excavating");
				for (int z = e.getBlock().getZ() - level; z <= e.getBlock().getZ() + level; z++) {
					for (int x = e.getBlock().getX() - level; x <= e.getBlock().getX() + level; x++) {
						for (int y = e.getBlock().getY() - level; y <= e.getBlock().getY() + level; y++) {
							Location loc = new Location(p.getWorld(), x, y, z);
							// Same cube as Blast Mining, but only soil and sand types are broken.
							if (loc.getBlock().getType().equals(Material.DIRT) || loc.getBlock().getType().equals(Material.GRASS) ||
									loc.getBlock().getType().equals(Material.SAND) || loc.getBlock().getType().equals(Material.SOUL_SAND) || 
									loc.getBlock().getType().equals(Material.COARSE_DIRT) || loc.getBlock().getType().equals(Material.GRASS_BLOCK) ||
									loc.getBlock().getType().equals(Material.GRASS_PATH)) {
								loc.getBlock().breakNaturally(p.getInventory().getItemInMainHand());
							}
						}
					}
				}
				break;
			} else if (s.contains(ChatColor.GRAY + "Luck")) {
				int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY + "Luck");
				// Levels 2 and below produce no bonus drops.
				if (level > 2) {
					double number = Math.random();
					// One roll is shared by the diamond and glowstone checks. At level 5 the
					// diamond chance is 0.5% and the glowstone chance is 5%, and a diamond roll
					// always clears the lower glowstone threshold too.
					if (number > (1 - (level/1000.0))) {
						Location loc = e.getBlock().getLocation();
						loc.getWorld().dropItemNaturally(loc, new ItemStack(Material.DIAMOND));
					}
					if (number > (1 - (level/100.0))) {
						Location loc = e.getBlock().getLocation();
						loc.getWorld().dropItemNaturally(loc, new ItemStack(Material.GLOWSTONE_DUST));
					}
					// A fresh roll is used here, so level 5 gives a bone about 50% of the time,
					// and level 10 or higher almost always does.
					if (Math.random() > (1 - (level / 10.0))) {
						Location loc = e.getBlock().getLocation();
						loc.getWorld().dropItemNaturally(loc, new ItemStack(Material.BONE));
					}
				}
				break;
			} else if (s.contains(ChatColor.GRAY + "Drain")) {
				int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY + "Drain");
				for (int z = e.getBlock().getZ() - level; z <= e.getBlock().getZ() + level; z++) {
					for (int x = e.getBlock().getX() - level; x <= e.getBlock().getX() + level; x++) {
						for (int y = e.getBlock().getY() - level; y <= e.getBlock().getY() + level; y++) {
							Location loc = new Location(p.getWorld(), x, y, z);
							// Every liquid block in the cube is replaced with air rather than
							// broken, so nothing drops.
							if (loc.getBlock().isLiquid()) {
								loc.getBlock().setType(Material.AIR);
							}
						}
					}
				}
				break;
			} else if (s.contains("Smelter")) {
				int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY + "Smelter");
				Location loc = e.getBlock().getLocation();
				if ((e.getBlock().getType().equals(Material.IRON_ORE) || e.getBlock().getType().equals(Material.GOLD_ORE))) {
					// Cancelling suppresses the normal ore drop. The ingot count is the Smelter
					// level plus the tool's Fortune level, so Smelter 2 with Fortune 3 drops 5
					// ingots.
					e.setCancelled(true);
					ItemStack is;
					if ((e.getBlock().getType().equals(Material.IRON_ORE))) {
						is = new ItemStack(Material.IRON_INGOT,level + p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
					} else {
						is = new ItemStack(Material.GOLD_INGOT,level + p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
					}
					p.getWorld().dropItemNaturally(loc, is);
					// The cancelled event leaves the ore in place, so it is cleared by hand here.
					e.getBlock().setType(Material.AIR);
					e.getBlock().getState().update();
				}
				break;
			}
		}
		} catch (NullPointerException ex) {
			// item without meta or lore: nothing to apply
		}
	}
	@EventHandler
	public void walkEvent(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Only changes in X or Z count; turning the head, or moving only vertically, does not add
		// distance.
		if (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getZ() != e.getTo().getZ()) {
			try {
				for (String s : p.getInventory().getItemInMainHand().getItemMeta().getLore()) {
					if (s.contains(ChatColor.GRAY + "Mend-Walker")) {
						int level = getLevel(p.getInventory().getItemInMainHand(), ChatColor.GRAY + "Mend-Walker");
						if (distance.containsKey(p)) {
							distance.replace(p, distance.get(p) + 1);
						} else {
							distance.put(p,1);
						}
						// Every 10th counted move lowers the item's damage by the Mend-Walker
						// level, down to none, and restarts the count.
						if (distance.get(p) >= 10 ) {
							distance.replace(p,0);
							// Edits to the meta only reach the item once it is set back on the
							// item stack.
							ItemMeta im = e.getPlayer().getInventory().getItemInMainHand().getItemMeta();
							((Damageable) im).setDamage(Math.max(0, ((Damageable) im).getDamage() - level));
							e.getPlayer().getInventory().getItemInMainHand().setItemMeta(im);
						}
					}
				}
			} catch (NullPointerException ex) {
				// item without meta or lore: nothing to apply
			}
		}
	}
	/**
	 * Returns the level from the first lore line containing the given name. The name and all
	 * spaces are removed, and the remainder is compared case-insensitively with Events.NUMERALS
	 * from index 9 down to 0, returning index+1; otherwise the remainder is parsed as an integer,
	 * so "Drain 4" gives 4. The method returns -1 when no line matches or the item has no meta or
	 * lore. A remainder that is neither a numeral nor a number throws NumberFormatException out of
	 * this method.
	 */
	public static int getLevel(ItemStack itemInMainHand, String enchantment) {
		try {
			for (String s : itemInMainHand.getItemMeta().getLore()) {
				if (s.contains(enchantment)) {
					String compare = s.replace(enchantment, "").replaceAll(" ", "");
					// roman numerals first, otherwise a plain number
					for (int i = 9; i > -1; i--) {
						if (compare.equalsIgnoreCase(Events.NUMERALS[i])) {
							return i + 1;
						}
					}
					return Integer.parseInt(compare);
				}
			}
			return -1;
		} catch (NullPointerException e) {
			return -1;
		}
	}
}
