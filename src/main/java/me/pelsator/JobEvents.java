/*
 * Turns player activity into points. Block breaks, fish catches, entity damage and hoe use are
 * each matched against a fixed list of block, item or entity types, and the matching value under
 * "Tools." in the plugin config is passed to one of seven award methods. Each award method adds
 * that value to a running total in a static map keyed by the player's UUID string. The first award
 * for a player in a category seeds the total from fileConfig under "<uuid>.<Category>Points", so
 * saved progress carries on. Types that match nothing award no points, except that any hit on a
 * player always reaches the armor award.
 */
package me.pelsator;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Trident;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class JobEvents extends ConfigManager implements Listener {

	/**
	 * Resolved once per JobEvents instance, when it is constructed. Config values are read through
	 * it on every event rather than cached here, so each award uses whatever the plugin config
	 * holds at that moment.
	 */
	Plugin plugin = UpgradeableTools.getPlugin(UpgradeableTools.class);

	/**
	 * Category totals keyed by player UUID string. Each value already includes the saved total
	 * from fileConfig plus every award since the entry was created. The maps are static, so all
	 * JobEvents instances share them, as does any other class in the package.
	 */
	static HashMap<String, Double> hoePoints = new HashMap<String, Double>();
	static HashMap<String, Double> pickaxePoints = new HashMap<String, Double>();
	/**
	 * Unlike the other maps, this one is public, so code outside the package can read or change
	 * shovel totals directly.
	 */
	public static HashMap<String, Double> shovelPoints = new HashMap<String, Double>();
	static HashMap<String, Double> axePoints = new HashMap<String, Double>();
	static HashMap<String, Double> fishingPoints = new HashMap<String, Double>();
	static HashMap<String, Double> weaponPoints = new HashMap<String, Double>();

	/**
	 * With ignoreCancelled set, Bukkit skips this handler for breaks that another listener has
	 * already cancelled, so cancelled breaks earn nothing.
	 */
	@EventHandler(ignoreCancelled = true)
	public void BlockBreakEvent(BlockBreakEvent e) {

		if (e.getPlayer() instanceof Player) {

			Player p = e.getPlayer();

			// Only the broken block's material decides the category, and the tool in hand is never
			// checked, so breaking stone by hand still credits pickaxe points. The first matching
			// branch wins, and a material that matches no branch awards nothing. For example, with
			// Tools.PickaxeValues.Stone set to 1.5, each stone or cobblestone break adds 1.5 to
			// the pickaxe total.
			if (e.getBlock().getType().equals(Material.STONE) || e.getBlock().getType().equals(Material.COBBLESTONE)) {

				// Stone and cobblestone share a single key. A missing key makes Bukkit's getDouble
				// return 0.0, which adds nothing.
				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Stone"));

			} else if (e.getBlock().getType().equals(Material.DIORITE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Diorite"));

			} else if (e.getBlock().getType().equals(Material.GRANITE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Granite"));

			} else if (e.getBlock().getType().equals(Material.ANDESITE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Andesite"));

			} else if (e.getBlock().getType().equals(Material.SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Sandstone"));

			} else if (e.getBlock().getType().equals(Material.CHISELED_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.ChiseledSandstone"));

			} else if (e.getBlock().getType().equals(Material.CHISELED_RED_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.ChiseledRedSandstone"));

			} else if (e.getBlock().getType().equals(Material.CUT_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.CutSandstone"));

			} else if (e.getBlock().getType().equals(Material.CUT_RED_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.CutRedSandstone"));

			} else if (e.getBlock().getType().equals(Material.SMOOTH_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.SmoothSandstone"));

			} else if (e.getBlock().getType().equals(Material.SMOOTH_RED_SANDSTONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.SmoothRedSandstone"));

			} else if (e.getBlock().getType().equals(Material.NETHERRACK)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Netherrack"));

			} else if (e.getBlock().getType().equals(Material.NETHER_QUARTZ_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.NetherQuartz"));

			} else if (e.getBlock().getType().equals(Material.LAPIS_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Lapis"));

			} else if (e.getBlock().getType().equals(Material.COAL_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Coal"));

			} else if (e.getBlock().getType().equals(Material.END_STONE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.EndStone"));

			} else if (e.getBlock().getType().equals(Material.OBSIDIAN)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Obsidian"));

			} else if (e.getBlock().getType().equals(Material.TERRACOTTA)
					|| e.getBlock().getType().equals(Material.BLACK_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.BLUE_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.BROWN_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.CYAN_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.GRAY_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.GREEN_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.LIGHT_BLUE_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.LIGHT_GRAY_TERRACOTTA)
					|| e.getBlock().getType().equals(Material.LIME_TERRACOTTA)) {

				// Plain terracotta and the nine coloured variants listed above share the
				// Terracotta key. Any terracotta colour not listed matches no branch and awards
				// nothing.
				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Terracotta"));

			} else if (e.getBlock().getType().equals(Material.DIAMOND_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Diamond"));

			} else if (e.getBlock().getType().equals(Material.EMERALD_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Emerald"));

			} else if (e.getBlock().getType().equals(Material.IRON_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Iron"));

			} else if (e.getBlock().getType().equals(Material.GOLD_ORE)) {

				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Gold"));

			} else if (e.getBlock().getType().equals(Material.PRISMARINE)
					|| e.getBlock().getType().equals(Material.DARK_PRISMARINE)
					|| e.getBlock().getType().equals(Material.PRISMARINE_BRICKS)) {

				// All three prismarine block types share one value.
				setPickaxePoints(p, plugin.getConfig().getDouble("Tools.PickaxeValues.Prismarine"));

			} else if (e.getBlock().getType().equals(Material.SAND)) {

				// From here on the same chain credits shovel and then axe totals. A block break
				// can credit the pickaxe, shovel or axe category, but never hoe, fishing, weapon
				// or armor.
				setShovelPoints(p, plugin.getConfig().getDouble("Tools.ShovelValues.Sand"));

			} else if (e.getBlock().getType().equals(Material.DIRT)
					|| e.getBlock().getType().equals(Material.GRASS_BLOCK)) {

				// Grass block counts as dirt for scoring.
				setShovelPoints(p, plugin.getConfig().getDouble("Tools.ShovelValues.Dirt"));

			} else if (e.getBlock().getType().equals(Material.MYCELIUM)) {

				setShovelPoints(p, plugin.getConfig().getDouble("Tools.ShovelValues.Mycelium"));

			} else if (e.getBlock().getType().equals(Material.GRAVEL)) {

				setShovelPoints(p, plugin.getConfig().getDouble("Tools.ShovelValues.Gravel"));

			} else if (e.getBlock().getType().equals(Material.OAK_LOG)) {

				// Only these six log materials credit the axe total. Any other wood block falls
				// through with nothing awarded.
				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.Oak"));

			} else if (e.getBlock().getType().equals(Material.DARK_OAK_LOG)) {

				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.DarkOak"));

			} else if (e.getBlock().getType().equals(Material.ACACIA_LOG)) {

				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.Acacia"));

			} else if (e.getBlock().getType().equals(Material.JUNGLE_LOG)) {

				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.Jungle"));

			} else if (e.getBlock().getType().equals(Material.SPRUCE_LOG)) {

				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.Spruce"));

			} else if (e.getBlock().getType().equals(Material.BIRCH_LOG)) {

				setAxePoints(p, plugin.getConfig().getDouble("Tools.AxeValues.Birch"));

			}
		}
	}

	/**
	 * This handler has no ignoreCancelled flag, so Bukkit delivers cancelled fishing events here
	 * too.
	 */
	@EventHandler
	public void PlayerFishEvent(PlayerFishEvent e) {

		Player p = e.getPlayer();

		// Bites, failed casts, reeling in nothing and the other fishing states are ignored. Only a
		// completed catch can score.
		if (e.getState() == PlayerFishEvent.State.CAUGHT_FISH) {

			// The caught entity is an Item only when an item was reeled in. Of those items, only
			// the four fish types below score; any other caught item awards nothing.
			if (e.getCaught() instanceof Item) {

				Item item = (Item) e.getCaught();
				ItemStack is = item.getItemStack();

				if (is.getType().equals(Material.SALMON)) {

					setFishingPoints(p, plugin.getConfig().getDouble("Tools.Fishing.Salmon"));

				} else if (is.getType().equals(Material.COD)) {

					setFishingPoints(p, plugin.getConfig().getDouble("Tools.Fishing.Cod"));

				} else if (is.getType().equals(Material.PUFFERFISH)) {

					setFishingPoints(p, plugin.getConfig().getDouble("Tools.Fishing.Pufferfish"));

				} else if (is.getType().equals(Material.TROPICAL_FISH)) {

					setFishingPoints(p, plugin.getConfig().getDouble("Tools.Fishing.TropicalFish"));

				}
			}
		}
	}

	/**
	 * Runs on every hit, not only on kills, and each hit adds the full configured value no matter
	 * how much damage it deals. The labelled weapon block and the armor section after it are
	 * checked independently.
	 */
	@EventHandler
	public void EntityDamageByEntityEvent(EntityDamageByEntityEvent e) {

		// A player, or an arrow or trident, is accepted as the damager. "break weapon" leaves only
		// this labelled block, so the armor section below still runs for the same event.
		weapon: if (e.getDamager() instanceof Player || e.getDamager() instanceof Arrow || e.getDamager() instanceof Trident) {

			// Every path below either assigns p or breaks out of the block, so p is never null
			// when the victim chain runs.
			Player p = null;

			if (e.getDamager() instanceof Arrow) {

				Arrow arrow = (Arrow) e.getDamager();
				// An arrow counts toward the weapon total only when a player shot it; any other
				// arrow skips to the armor part below.
				if (arrow.getShooter() instanceof Player) {
					p = (Player) arrow.getShooter();
				} else {
					break weapon;
				}

			} else if (e.getDamager() instanceof Trident) {
				Trident trident = (Trident) e.getDamager();

				if (trident.getShooter() instanceof Player) {
					p = (Player) trident.getShooter();
				} else {
					break weapon;
				}
			} else {
				// Reached only when the damager itself is a player, because arrows and tridents
				// were handled above.
				p = (Player) e.getDamager();
			}

			// The victim's type picks the key. Zombie, zombie villager and drowned all share
			// Tools.Weapons.Zombie, so with that key set to 2, three sword hits on a drowned add
			// 6. A victim type not listed here, including another player, awards no weapon points.
			if (e.getEntity().getType().equals(EntityType.ZOMBIE)
					|| e.getEntity().getType().equals(EntityType.ZOMBIE_VILLAGER)
					|| e.getEntity().getType().equals(EntityType.DROWNED)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Zombie"));

			} else if (e.getEntity().getType().equals(EntityType.BLAZE)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Blaze"));

			} else if (e.getEntity().getType().equals(EntityType.CAVE_SPIDER)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.CaveSpider"));

			} else if (e.getEntity().getType().equals(EntityType.CHICKEN)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Chicken"));

			} else if (e.getEntity().getType().equals(EntityType.COW)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Cow"));

			} else if (e.getEntity().getType().equals(EntityType.CREEPER)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Creeper"));

			} else if (e.getEntity().getType().equals(EntityType.HORSE)
					|| e.getEntity().getType().equals(EntityType.SKELETON_HORSE)
					|| e.getEntity().getType().equals(EntityType.DONKEY)) {

				// Horse, skeleton horse and donkey share the Horse key.
				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Horse"));

			} else if (e.getEntity().getType().equals(EntityType.ELDER_GUARDIAN)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.ElderGuardian"));

			} else if (e.getEntity().getType().equals(EntityType.ENDER_DRAGON)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.EnderDragon"));

			} else if (e.getEntity().getType().equals(EntityType.ENDERMAN)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Enderman"));

			} else if (e.getEntity().getType().equals(EntityType.ENDERMITE)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Endermite"));

			} else if (e.getEntity().getType().equals(EntityType.EVOKER)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Evoker"));

			} else if (e.getEntity().getType().equals(EntityType.GHAST)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Ghast"));

			} else if (e.getEntity().getType().equals(EntityType.ILLUSIONER)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Illusioner"));

			} else if (e.getEntity().getType().equals(EntityType.GUARDIAN)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Guardian"));

			} else if (e.getEntity().getType().equals(EntityType.LLAMA)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Llama"));

			} else if (e.getEntity().getType().equals(EntityType.MAGMA_CUBE)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.MagmaCube"));

			} else if (e.getEntity().getType().equals(EntityType.WITHER)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Wither"));

			} else if (e.getEntity().getType().equals(EntityType.WITHER_SKELETON)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.WitherSkeleton"));

			} else if (e.getEntity().getType().equals(EntityType.WITCH)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Witch"));

			} else if (e.getEntity().getType().equals(EntityType.PIG)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Pig"));

			} else if (e.getEntity().getType().equals(EntityType.PIG_ZOMBIE)) {

				// PIG_ZOMBIE reads the ZombiePigman key.
				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.ZombiePigman"));

			} else if (e.getEntity().getType().equals(EntityType.PHANTOM)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Phantom"));

			} else if (e.getEntity().getType().equals(EntityType.MUSHROOM_COW)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.MushroomCow"));

			} else if (e.getEntity().getType().equals(EntityType.HUSK)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Husk"));

			} else if (e.getEntity().getType().equals(EntityType.SHEEP)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Sheep"));

			} else if (e.getEntity().getType().equals(EntityType.SQUID)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Squid"));

			} else if (e.getEntity().getType().equals(EntityType.STRAY)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Stray"));

			} else if (e.getEntity().getType().equals(EntityType.SLIME)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Slime"));

			} else if (e.getEntity().getType().equals(EntityType.TURTLE)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Turtle"));

			} else if (e.getEntity().getType().equals(EntityType.VINDICATOR)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Vindicator"));

			} else if (e.getEntity().getType().equals(EntityType.VEX)) {

				setWeaponPoints(p, plugin.getConfig().getDouble("Tools.Weapons.Vex"));

			}

		}

		// Armor points go to the player who was hit, whatever hit them. A skeleton's arrow skips
		// the weapon block because its shooter is not a player, but it still reaches this section.
		if (e.getEntity() instanceof Player) {

			Player p = (Player) e.getEntity();

			// The switch uses the type of the damaging entity itself, so a shot is scored by its
			// projectile. A skeleton's arrow lands in the ARROW case, not SKELETON, and a
			// drowned's thrown trident lands in TRIDENT.
			switch (e.getDamager().getType()) {
			case ELDER_GUARDIAN:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.ElderGuardian"));

				break;
			case WITHER_SKELETON:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.WitherSkeleton"));

				break;
			case STRAY:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Stray"));

				break;
			case ARROW:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Arrow"));

				break;
			case FIREBALL:

				// A plain fireball reads the Ghast key, the same value a ghast would earn as a
				// direct damager.
				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Ghast"));

				break;
			case HUSK:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Husk"));

				break;
			case SHULKER_BULLET:

				// Shulker bullets and shulkers share the Shulker key.
				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Shulker"));

				break;
			case DRAGON_FIREBALL:

				// Dragon fireballs share the EnderDragon key with the dragon itself.
				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.EnderDragon"));

				break;
			case ZOMBIE_VILLAGER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.ZombieVillager"));

				break;
			case EVOKER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Evoker"));

				break;
			case VEX:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Vex"));

				break;
			case VINDICATOR:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Vindicator"));

				break;
			case ILLUSIONER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Illusioner"));

				break;
			case CREEPER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Creeper"));

				break;
			case SKELETON:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Skeleton"));

				break;
			case SPIDER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Spider"));

				break;
			case GIANT:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Giant"));

				break;
			case ZOMBIE:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Zombie"));

				break;
			case SLIME:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Slime"));

				break;
			case GHAST:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Ghast"));

				break;
			case PIG_ZOMBIE:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.ZombiePigman"));

				break;
			case ENDERMAN:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Enderman"));

				break;
			case CAVE_SPIDER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.CaveSpider"));

				break;
			case BLAZE:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Blaze"));

				break;
			case MAGMA_CUBE:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.MagmaCube"));

				break;
			case ENDER_DRAGON:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.EnderDragon"));

				break;
			case WITHER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Wither"));

				break;
			case WITCH:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Witch"));

				break;
			case ENDERMITE:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Endermite"));

				break;
			case GUARDIAN:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Guardian"));

				break;
			case SHULKER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Shulker"));

				break;
			case WOLF:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Wolf"));

				break;
			case IRON_GOLEM:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.IronGolem"));

				break;
			case POLAR_BEAR:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.PolarBear"));

				break;
			case ENDER_CRYSTAL:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.EnderCrystal"));

				break;
			case PHANTOM:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Phantom"));

				break;
			case TRIDENT:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Trident"));

				break;
			case DROWNED:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Drowned"));

				break;
			case PILLAGER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Pillager"));

				break;
			case RAVAGER:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Ravager"));

				break;
			case LIGHTNING:

				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Lightning"));

				break;
			case PLAYER:

				// Player-versus-player hits credit the victim's armor total with the Player value.
				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Player"));

				break;
			default:

				// Any damager type not listed above falls here, so every hit on a player credits
				// some armor value. Leaving Tools.Armor.Other unset makes it 0.0.
				setArmorPoints(p, plugin.getConfig().getDouble("Tools.Armor.Other"));

				break;

			}

		}
	}

	/**
	 * Receives every player interaction, and scores only right-clicks on certain blocks while the
	 * item used is a hoe of any of the five materials.
	 */
	@EventHandler
	public void hoeEvent(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// getClickedBlock() is null when a player clicks air, and the resulting
		// NullPointerException is caught below. The catch covers the whole try block, so a
		// NullPointerException thrown while awarding hoe points is silenced as well.
		try {

			// An interaction with an empty hand ends here before any block is looked at.
			if (e.getItem() == null) {
				return;
			}

			if (e.getItem().getType().equals(Material.DIAMOND_HOE) || e.getItem().getType().equals(Material.GOLDEN_HOE)
					|| e.getItem().getType().equals(Material.IRON_HOE)
					|| e.getItem().getType().equals(Material.STONE_HOE)
					|| e.getItem().getType().equals(Material.WOODEN_HOE)) {

				// Dirt, grass block and path share the Hoe key. Points are awarded on the click
				// alone, whether or not the block actually changes.
				if (e.getClickedBlock().getType().equals(Material.DIRT)
						|| e.getClickedBlock().getType().equals(Material.GRASS_BLOCK)
						|| e.getClickedBlock().getType().equals(Material.GRASS_PATH)) {

					// The block type is checked before the action, so a left-click on dirt passes
					// the type test but awards nothing here.
					if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
						setHoePoints(p, plugin.getConfig().getDouble("Tools.Hoe.Hoe"));
					}
				} else if (e.getClickedBlock().getType().equals(Material.COARSE_DIRT)) {

					if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
						// Coarse dirt uses its own ConvertCoarse value.
						setHoePoints(p, plugin.getConfig().getDouble("Tools.Hoe.ConvertCoarse"));
					}
				}
			}
		} catch (NullPointerException ex) {
			// no block was clicked
		}
	}

	/**
	 * Adds valueToAdd to the player's hoe total. On the first award the total starts from
	 * fileConfig's "<uuid>.HoePoints" plus the value; after that only the map is used. For
	 * example, with 40 saved and a value of 1.5, the first call stores 41.5 and the next stores
	 * 43.0.
	 */
	public void setHoePoints(Player player, Double valueToAdd) {

		// Called on every award, before fileConfig may be read for the seed.
		setup();

		String p = player.getUniqueId().toString();

		if (hoePoints.containsKey(p)) {

			Double oldValue = hoePoints.get(p);

			// The three-argument replace swaps only when the current value equals oldValue.
			// Because oldValue was just read from the map, this acts as a plain add.
			hoePoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			// fileConfig is read only here, on the first award. Later changes to the saved value
			// are not seen while the map holds an entry for this player.
			hoePoints.put(p, valueToAdd + fileConfig.getDouble(p + ".HoePoints"));
		}

	}

	/**
	 * Same running-total scheme as the hoe total, seeded from "<uuid>.PickaxePoints". With 0 saved
	 * and stone worth 1, five stone breaks give 5.0.
	 */
	public void setPickaxePoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (pickaxePoints.containsKey(p)) {

			Double oldValue = pickaxePoints.get(p);

			pickaxePoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			pickaxePoints.put(p, valueToAdd + fileConfig.getDouble(p + ".PickaxePoints"));
		}

	}

	/**
	 * Same scheme, seeded from "<uuid>.ShovelPoints". Because shovelPoints is public, outside code
	 * can also change this map between calls.
	 */
	public void setShovelPoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (shovelPoints.containsKey(p)) {

			Double oldValue = shovelPoints.get(p);

			shovelPoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			shovelPoints.put(p, valueToAdd + fileConfig.getDouble(p + ".ShovelPoints"));
		}

	}

	/**
	 * Same scheme, seeded from "<uuid>.AxePoints" on the first log broken.
	 */
	public void setAxePoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (axePoints.containsKey(p)) {

			Double oldValue = axePoints.get(p);

			axePoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			axePoints.put(p, valueToAdd + fileConfig.getDouble(p + ".AxePoints"));
		}

	}

	/**
	 * Same scheme, seeded from "<uuid>.FishingPoints" on the first qualifying catch.
	 */
	public void setFishingPoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (fishingPoints.containsKey(p)) {

			Double oldValue = fishingPoints.get(p);

			fishingPoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			fishingPoints.put(p, valueToAdd + fileConfig.getDouble(p + ".FishingPoints"));
		}

	}

	/**
	 * Same scheme, seeded from "<uuid>.WeaponPoints". Because it is called once per hit, a mob
	 * that takes four hits before dying adds four times its value.
	 */
	public void setWeaponPoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (weaponPoints.containsKey(p)) {

			Double oldValue = weaponPoints.get(p);

			weaponPoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			weaponPoints.put(p, valueToAdd + fileConfig.getDouble(p + ".WeaponPoints"));
		}

	}

	/**
	 * Declared after the other award methods, but static and shared in the same way as the other
	 * category maps.
	 */
	static HashMap<String, Double> armorPoints = new HashMap<String, Double>();

	/**
	 * Same scheme, seeded from "<uuid>.ArmorPoints". Every hit a player takes from another entity
	 * reaches this method through the damage handler's switch.
	 */
	public void setArmorPoints(Player player, Double valueToAdd) {

		setup();

		String p = player.getUniqueId().toString();

		if (armorPoints.containsKey(p)) {

			Double oldValue = armorPoints.get(p);

			armorPoints.replace(p, oldValue, oldValue + valueToAdd);

		} else {

			// A negative configured value subtracts from the total, because the seed and later
			// updates both simply add valueToAdd.
			armorPoints.put(p, valueToAdd + fileConfig.getDouble(p + ".ArmorPoints"));
		}

	}

}
