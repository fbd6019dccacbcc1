/*
 * Checks the lore-based custom enchantments by firing block-break and move events at the loaded
 * plugin. hold puts one gray lore line, such as "Smelter II", on an item in Steve's main hand.
 * place sets blocks in the stub world, where every other block is air, and drops lists the types
 * of the items dropped there. The cube tests break the origin and show that the reach in each
 * direction equals the level: blocks inside that reach of the right kind go, while those outside
 * it, or of the wrong kind, stay.
 */
package me.pelsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.pelsator.CustomEnchantments.EnchantmentListener;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class EnchantmentListenerTest extends PluginTest {

	/**
	 * The gray colour code in front matches the prefix that getLevel is given below.
	 */
	private ItemStack hold(Material type, String lore) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Collections.singletonList(ChatColor.GRAY + lore));
		item.setItemMeta(meta);
		run.steve.getInventory().setItemInMainHand(item);
		return item;
	}

	private BlockBreakEvent breakAt(int x, int y, int z) {
		BlockBreakEvent event = new BlockBreakEvent(run.world.getBlockAt(x, y, z), run.steve);
		run.fire(event);
		return event;
	}

	private List<Material> drops() {
		List<Material> types = new ArrayList<Material>();
		for (Entity entity : run.world.getEntities()) {
			// The cast holds only while every entity in the world is a dropped Item.
			types.add(((Item) entity).getItemStack().getType());
		}
		return types;
	}

	@Test
	void blastMiningBreaksStoneLikeBlocksInTheCube() {
		hold(Material.STONE_HOE, "Blast Mining II");
		List<Block> broken = new ArrayList<Block>();
		broken.add(run.place(0, 0, 0, Material.STONE));
		broken.add(run.place(2, 2, -2, Material.IRON_ORE));
		broken.add(run.place(-1, 1, 0, Material.NETHERRACK));
		Block outside = run.place(3, 0, 0, Material.STONE);
		Block dirt = run.place(1, 0, 0, Material.DIRT);
		// A cancelled break must change no block and drop nothing.
		BlockBreakEvent refused = new BlockBreakEvent(run.world.getBlockAt(0, 0, 0), run.steve);
		refused.setCancelled(true);
		run.fire(refused);
		assertEquals(Material.STONE, broken.get(0).getType());
		assertTrue(drops().isEmpty());
		// Level II reaches two blocks each way, so (2,2,-2) is inside and (3,0,0) is outside; dirt
		// inside the cube stays because it is not stone-like.
		breakAt(0, 0, 0);
		for (Block block : broken) {
			assertEquals(Material.AIR, block.getType());
		}
		assertEquals(Material.STONE, outside.getType());
		assertEquals(Material.DIRT, dirt.getType());
		// Three drops, one per broken block with the origin included, because breakNaturally in
		// the stub drops the block's own item.
		assertEquals(3, drops().size());
		assertTrue(drops().contains(Material.IRON_ORE));
	}

	@Test
	void blastExcavatingBreaksDirtLikeBlocksInTheCube() {
		hold(Material.STONE_HOE, "Blast Excavating I");
		Block sand = run.place(1, 0, 0, Material.SAND);
		Block path = run.place(0, -1, 1, Material.GRASS_PATH);
		Block stone = run.place(0, 0, 1, Material.STONE);
		Block outside = run.place(2, 0, 0, Material.SOUL_SAND);
		breakAt(0, 0, 0);
		assertEquals(Material.AIR, sand.getType());
		assertEquals(Material.AIR, path.getType());
		assertEquals(Material.STONE, stone.getType());
		assertEquals(Material.SOUL_SAND, outside.getType());
	}

	@Test
	void drainClearsLiquidsInTheCube() {
		// The corner (1,1,1) is still within a reach of one, while (0,0,2) is not.
		hold(Material.STONE_HOE, "Drain I");
		Block water = run.place(1, 1, 1, Material.WATER);
		Block lava = run.place(-1, 0, 0, Material.LAVA);
		Block outside = run.place(0, 0, 2, Material.WATER);
		breakAt(0, 0, 0);
		assertEquals(Material.AIR, water.getType());
		assertEquals(Material.AIR, lava.getType());
		assertEquals(Material.WATER, outside.getType());
	}

	@Test
	void smelterDropsIngotsForOreOnly() {
		// The test expects five ingots from one iron ore with Smelter II and Fortune III, and a
		// cancelled event whose block is still gone.
		hold(Material.STONE_HOE, "Smelter II").addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
		Block iron = run.place(0, 0, 0, Material.IRON_ORE);
		assertTrue(breakAt(0, 0, 0).isCancelled());
		assertEquals(Material.AIR, iron.getType());
		Item ingots = (Item) run.world.getEntities().get(0);
		assertEquals(Material.IRON_INGOT, ingots.getItemStack().getType());
		assertEquals(5, ingots.getItemStack().getAmount());

		hold(Material.STONE_HOE, "Smelter I");
		run.place(1, 0, 0, Material.GOLD_ORE);
		breakAt(1, 0, 0);
		assertEquals(Material.GOLD_INGOT, ((Item) run.world.getEntities().get(1)).getItemStack().getType());
		assertEquals(1, ((Item) run.world.getEntities().get(1)).getItemStack().getAmount());

		// Stone is not ore, so the event goes ahead uncancelled; firing it in the stub breaks
		// nothing by itself, and no third item is dropped.
		Block stone = run.place(2, 0, 0, Material.STONE);
		assertFalse(breakAt(2, 0, 0).isCancelled());
		assertEquals(Material.STONE, stone.getType());
		assertEquals(2, run.world.getEntities().size());
	}

	@Test
	void luckDropsFromLevelThreeOn() {
		for (String lore : new String[] { "Luck I", "Luck II" }) {
			hold(Material.STONE_HOE, lore);
			for (int i = 0; i < 50; i++) {
				breakAt(0, 0, 0);
			}
		}
		assertTrue(drops().isEmpty());

		hold(Material.STONE_HOE, "Luck X");
		breakAt(0, 0, 0);
		assertTrue(drops().contains(Material.BONE));
	}

	@Test
	void mendWalkerRepairsEveryTenthHorizontalMove() {
		ItemStack hoe = hold(Material.IRON_HOE, "Mend-Walker II");
		ItemMeta meta = hoe.getItemMeta();
		((Damageable) meta).setDamage(30);
		hoe.setItemMeta(meta);
		Location here = new Location(run.world, 0, 0, 0);
		// Each pass fires one vertical move and one horizontal move, so nine passes give nine
		// horizontal moves and leave the damage at 30.
		for (int step = 0; step < 9; step++) {
			run.fire(new PlayerMoveEvent(run.steve, here, new Location(run.world, 0, 1, 0)));
			run.fire(new PlayerMoveEvent(run.steve, here, step % 2 == 0 ? new Location(run.world, 1, 0, 0) : new Location(run.world, 0, 0, 1)));
		}
		assertEquals(30, ((Damageable) hoe.getItemMeta()).getDamage());
		// The tenth horizontal move repairs 2 at level II: 30 becomes 28.
		run.fire(new PlayerMoveEvent(run.steve, here, new Location(run.world, 1, 0, 0)));
		assertEquals(28, ((Damageable) hoe.getItemMeta()).getDamage());

		meta = hoe.getItemMeta();
		((Damageable) meta).setDamage(1);
		hoe.setItemMeta(meta);
		// Starting from damage 1, ten moves bring it to 0, not below.
		for (int step = 0; step < 10; step++) {
			run.fire(new PlayerMoveEvent(run.steve, here, new Location(run.world, 1, 0, 0)));
		}
		assertEquals(0, ((Damageable) hoe.getItemMeta()).getDamage());
	}

	@Test
	void getLevelReadsNumeralsAndNumbersAndItemsWithoutLoreDoNothing() {
		for (int level = 1; level <= 10; level++) {
			assertEquals(level, EnchantmentListener.getLevel(hold(Material.STONE_HOE, "Drain " + Events.NUMERALS[level - 1]), ChatColor.GRAY + "Drain"));
		}
		assertEquals(12, EnchantmentListener.getLevel(hold(Material.STONE_HOE, "Drain 12"), ChatColor.GRAY + "Drain"));
		ItemStack plain = new ItemStack(Material.STONE_HOE);
		assertEquals(-1, EnchantmentListener.getLevel(plain, ChatColor.GRAY + "Drain"));

		Block stone = run.place(1, 0, 0, Material.STONE);
		// An item without lore and an air item must each trigger nothing, whether breaking or
		// moving.
		for (ItemStack held : new ItemStack[] { plain, new ItemStack(Material.AIR) }) {
			run.steve.getInventory().setItemInMainHand(held);
			breakAt(0, 0, 0);
			run.fire(new PlayerMoveEvent(run.steve, new Location(run.world, 0, 0, 0), new Location(run.world, 1, 0, 0)));
		}
		assertEquals(Material.STONE, stone.getType());
		assertTrue(drops().isEmpty());
	}
}
