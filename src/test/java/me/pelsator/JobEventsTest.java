/*
 * Checks that JobEvents credits per-tool point totals, kept in static maps keyed by the player's
 * UUID string, for broken blocks, catches, hits and tilled blocks. Each expected value is read
 * from the loaded config through PluginRun.value, so the tests hold for whatever numbers
 * config.yml sets. Sums are compared within 1e-9 because adding doubles can round.
 */
package me.pelsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Trident;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JobEventsTest extends PluginTest {

	String steve;

	@BeforeEach
	void steve() {
		// JUnit 5 runs the superclass's @BeforeEach first, so run is already set here.
		steve = run.steve.getUniqueId().toString();
	}

	@Test
	void breakingBlocksCreditsTheirToolTotal() {
		// All five breaks are at one spot; the expected Pickaxe total is twice the Stone value,
		// and the cancelled stone break adds nothing.
		for (Material type : new Material[] { Material.STONE, Material.COBBLESTONE, Material.SAND, Material.OAK_LOG, Material.REDSTONE_ORE }) {
			run.fire(new BlockBreakEvent(run.place(0, 0, 0, type), run.steve));
		}
		BlockBreakEvent refused = new BlockBreakEvent(run.place(0, 0, 0, Material.STONE), run.steve);
		refused.setCancelled(true);
		run.fire(refused);
		assertEquals(2 * run.value("Tools.PickaxeValues.Stone"), JobEvents.pickaxePoints.get(steve), 1e-9);
		assertEquals(run.value("Tools.ShovelValues.Sand"), JobEvents.shovelPoints.get(steve));
		assertEquals(run.value("Tools.AxeValues.Oak"), JobEvents.axePoints.get(steve));
	}

	@Test
	void catchingAFishCreditsFishing() {
		Location water = new Location(run.world, 0, 0, 0);
		// A bite and a caught bone each credit nothing; only a caught cod counts.
		run.fire(new PlayerFishEvent(run.steve, run.world.dropItemNaturally(water, new ItemStack(Material.COD)), PlayerFishEvent.State.BITE));
		run.fire(new PlayerFishEvent(run.steve, run.world.dropItemNaturally(water, new ItemStack(Material.BONE)), PlayerFishEvent.State.CAUGHT_FISH));
		assertFalse(JobEvents.fishingPoints.containsKey(steve));

		run.fire(new PlayerFishEvent(run.steve, run.world.dropItemNaturally(water, new ItemStack(Material.COD)), PlayerFishEvent.State.CAUGHT_FISH));
		assertEquals(run.value("Tools.Fishing.Cod"), JobEvents.fishingPoints.get(steve));
	}

	@Test
	void hitsCreditTheAttackersWeaponAndTheVictimsArmor() {
		Entity zombie = new LivingEntity(EntityType.ZOMBIE);
		Entity cow = new LivingEntity(EntityType.COW);
		// A mob hitting a mob credits no player.
		run.fire(new EntityDamageByEntityEvent(zombie, cow));
		assertTrue(JobEvents.weaponPoints.isEmpty() && JobEvents.armorPoints.isEmpty());

		// Steve's own melee hit, arrow and trident credit his Weapon total by the victim's type:
		// zombie twice, cow once.
		run.fire(new EntityDamageByEntityEvent(run.steve, zombie));
		run.fire(new EntityDamageByEntityEvent(new Arrow(run.steve), cow));
		run.fire(new EntityDamageByEntityEvent(new Trident(run.steve), zombie));
		assertEquals(2 * run.value("Tools.Weapons.Zombie") + run.value("Tools.Weapons.Cow"), JobEvents.weaponPoints.get(steve), 1e-9);

		// Hits on Steve credit his Armor total by the attacker's type: Zombie has its own value
		// and the cow falls under Other.
		run.fire(new EntityDamageByEntityEvent(zombie, run.steve));
		run.fire(new EntityDamageByEntityEvent(cow, run.steve));
		assertEquals(run.value("Tools.Armor.Zombie") + run.value("Tools.Armor.Other"), JobEvents.armorPoints.get(steve), 1e-9);
	}

	@Test
	void aMobsArrowOrTridentCreditsOnlyTheVictimsArmor() {
		// A skeleton's arrow on Steve credits Armor.Arrow; a drowned's trident on a turtle credits
		// no one.
		run.fire(new EntityDamageByEntityEvent(new Arrow(new LivingEntity(EntityType.SKELETON)), run.steve));
		run.fire(new EntityDamageByEntityEvent(new Trident(new LivingEntity(EntityType.DROWNED)), new LivingEntity(EntityType.TURTLE)));
		assertEquals(run.value("Tools.Armor.Arrow"), JobEvents.armorPoints.get(steve));
		assertTrue(JobEvents.weaponPoints.isEmpty());
	}

	@Test
	void tillingWithAHoeCreditsHoe() {
		ItemStack hoe = new ItemStack(Material.STONE_HOE);
		// A left click on a block and a right click on air both credit nothing.
		run.fire(new PlayerInteractEvent(run.steve, Action.LEFT_CLICK_BLOCK, hoe, run.place(0, 0, 0, Material.DIRT)));
		run.fire(new PlayerInteractEvent(run.steve, Action.RIGHT_CLICK_AIR, hoe, null));
		assertFalse(JobEvents.hoePoints.containsKey(steve));

		// Right-clicking dirt gives Hoe.Hoe and right-clicking coarse dirt gives ConvertCoarse.
		run.fire(new PlayerInteractEvent(run.steve, Action.RIGHT_CLICK_BLOCK, hoe, run.place(0, 0, 0, Material.DIRT)));
		run.fire(new PlayerInteractEvent(run.steve, Action.RIGHT_CLICK_BLOCK, hoe, run.place(1, 0, 0, Material.COARSE_DIRT)));
		assertEquals(run.value("Tools.Hoe.Hoe") + run.value("Tools.Hoe.ConvertCoarse"), JobEvents.hoePoints.get(steve), 1e-9);
	}
}
