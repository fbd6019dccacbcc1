/*
 * Handles two plugin commands: the player command opens a 45-slot selection inventory, and the
 * admin command adds points to an online player's total for one tool category. Point totals live
 * in static maps on JobEvents keyed by the player's UUID string. When a player has no entry yet,
 * the starting value is read from the player-data configuration that the inherited setup() loads
 * into fileConfig, using paths such as '<uuid>.AxePoints'. UpgradeableTools writes the maps back
 * under those same paths on disable.
 */
package me.pelsator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Inherits setup() and fileConfig from ConfigManager; the admin branch uses them to read saved
 * totals.
 */
public class Commands extends ConfigManager implements CommandExecutor
{
	/**
	 * Returns false for non-player use of the player command, for unrecognised command names and
	 * for admin subcommands other than the addbalance aliases, which lets Bukkit show the usage
	 * text; every other error sends its own message and returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("upgradeabletools") || cmd.getName().equalsIgnoreCase("ut"))
		{
			// The console cannot hold an item or open an inventory, so only players may use the
			// player command.
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "You must be a player to execute this command");
				return false;
			}
			Player p = (Player) sender;
			// The copy constructor gives the GUI a separate stack rather than the one in the
			// player's inventory.
			ItemStack item = new ItemStack(p.getInventory().getItemInMainHand());
			
			OpenGUI(p, item);
			return true;
		
			
		
		}
		else if(cmd.getName().equalsIgnoreCase("upgradeabletoolsadmin") || cmd.getName().equalsIgnoreCase("uta") || cmd.getName().equalsIgnoreCase("utadmin"))
		{
			// Only players are permission-checked; the console goes straight to argument
			// validation.
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				if(!p.hasPermission("upgradabletools.admin")) 
				{
					 p.sendMessage(ChatColor.RED + "" +ChatColor.BOLD + "UpgradableTools:" + ChatColor.RED + " Unfortunately, you don't have permission to use this command, if you believe this is a mistake please contact your server administrator.");
					 return true;
				}
			}
			// Expected layout: args[0] subcommand, args[1] tool type, args[2] player name, args[3]
			// amount, e.g. '/uta addbalance axe <name> 5'.
			if(args.length != 4)
			{
				sender.sendMessage(ChatColor.RED + "" +ChatColor.BOLD + "UpgradableTools:" + ChatColor.RED + " Unfortunately that command isn't valid, the valid command is:");
				sender.sendMessage(ChatColor.GOLD +"/uta " + ChatColor.AQUA + "addbalance " + ChatColor.RED + "<Tool Type> " + ChatColor.GREEN + "<Player Name> " + ChatColor.LIGHT_PURPLE + "[Amount to add] ");
				return true;
			}
			// The amount is parsed before the subcommand is checked, so an unknown subcommand with
			// a bad number still gets the number error; negative values also parse and lower the
			// total.
			Double valueToAdd =0.0;
			try
			{
				valueToAdd = Double.parseDouble(args[3]);
			}
			catch(NumberFormatException e)
			{
				sender.sendMessage(ChatColor.RED + "" +ChatColor.BOLD + "UpgradeableTools: " +ChatColor.GOLD + args[3] + ChatColor.RED + " is not a valid number");
				return true;
			}
			
			
			
			if(args[0].equalsIgnoreCase("addbalance") || args[0].equalsIgnoreCase("addbal") || args[0].equalsIgnoreCase("abal"))
			{
				
				 // getPlayer finds online players only, so an offline target gets the not-found
				 // message.
				 Player pAdd = Bukkit.getPlayer(args[2]);
				 if(pAdd != null)
				 {
					 // Loads the player-data file into fileConfig before any branch reads a stored
					 // total from it.
					 setup();
					
					 
					 // The UUID string is the key shared by every points map and by the
					 // player-data paths.
					 String pUUID = pAdd.getUniqueId().toString();
					 
					 // Each tool branch follows the same rule: with a map entry, add the amount to
					 // it; without one, seed the entry from the saved file value plus the amount.
					 // Example: saved AxePoints 12.5, no entry, amount 5 gives 17.5; a second call
					 // with 5 gives 22.5.
					 if(args[1].equalsIgnoreCase("sword") || args[1].equalsIgnoreCase("weapon") || args[1].equalsIgnoreCase("bow")|| args[1].equalsIgnoreCase("fighting")|| args[1].equalsIgnoreCase("fight")|| args[1].equalsIgnoreCase("hit")|| args[1].equalsIgnoreCase("hunt"))
					 {
						
						 if(JobEvents.weaponPoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.weaponPoints.get(pUUID);
							 // Three-argument replace swaps only while the current value still
							 // equals oldValue, which holds here because it was read just above.
							 JobEvents.weaponPoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							  // getDouble yields 0 when the path is absent, so a player with no
							  // saved data starts from the amount alone.
							  JobEvents.weaponPoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".WeaponPoints"));
						 }
						  
					 }
					 else if(args[1].equalsIgnoreCase("Axe") || args[1].equalsIgnoreCase("woodcutting")  || args[1].equalsIgnoreCase("lumbering")|| args[1].equalsIgnoreCase("lumber"))
					 {
						
						 if(JobEvents.axePoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.axePoints.get(pUUID);
							 JobEvents.axePoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							 JobEvents.axePoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".AxePoints"));
						 }
					 }
					 else if(args[1].equalsIgnoreCase("Shovel") || args[1].equalsIgnoreCase("excavate") || args[1].equalsIgnoreCase("excavating"))
					 {
						
						 if(JobEvents.shovelPoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.shovelPoints.get(pUUID);
							 JobEvents.shovelPoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							 JobEvents.shovelPoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".ShovelPoints"));
						 }
					 }
					 else if(args[1].equalsIgnoreCase("Pickaxe") || args[1].equalsIgnoreCase("mining") || args[1].equalsIgnoreCase("mine"))
					 {
					
						 if(JobEvents.pickaxePoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.pickaxePoints.get(pUUID);
							 JobEvents.pickaxePoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							 JobEvents.pickaxePoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".PickaxePoints"));
						 }
					 }
					 else if(args[1].equalsIgnoreCase("Fishing") || args[1].equalsIgnoreCase("fish") || args[1].equalsIgnoreCase("fishingrod"))
					 {
						
						 if(JobEvents.fishingPoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.fishingPoints.get(pUUID);
							 JobEvents.fishingPoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else 
						 {
							 JobEvents.fishingPoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".FishingPoints"));
						 }
					 }
					 else if(args[1].equalsIgnoreCase("till") || args[1].equalsIgnoreCase("hoe") || args[1].equalsIgnoreCase("tilling"))
					 {
						
						 if(JobEvents.hoePoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.hoePoints.get(pUUID);
							 JobEvents.hoePoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							 JobEvents.hoePoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".HoePoints"));
						 }
					 }
					 else if(args[1].equalsIgnoreCase("armor") || args[1].equalsIgnoreCase("helmet") || args[1].equalsIgnoreCase("boots") || args[1].equalsIgnoreCase("chestplate") || args[1].equalsIgnoreCase("Leggings"))
					 {
						
						 if(JobEvents.armorPoints.containsKey(pUUID))
						 {
							 Double oldValue = JobEvents.armorPoints.get(pUUID);
							 JobEvents.armorPoints.replace(pUUID, oldValue,valueToAdd+oldValue);
						 }
						 else
						 {
							 JobEvents.armorPoints.put(pUUID, valueToAdd+fileConfig.getDouble(pUUID + ".ArmorPoints"));
						 }
					 }
					 else
					 {
						 // Unrecognised tool type: no map is changed, and the accepted names are
						 // listed.
						 sender.sendMessage(ChatColor.RED + "" +ChatColor.BOLD + "UpgradableTools:" + ChatColor.RED + " Unfortunately that tool type isn't available. Available ones are:");
						 sender.sendMessage(ChatColor.GOLD + "Weapon" +ChatColor.RED + ", " + ChatColor.GOLD + "Axe"+ChatColor.RED + ", " + ChatColor.GOLD + "Shovel"
						 +ChatColor.RED + ", " + ChatColor.GOLD + "Pickaxe" + ChatColor.RED + ", " + ChatColor.GOLD + "FishingRod" + ChatColor.RED + ", " + ChatColor.GOLD + "Hoe");
						 return true;
					 }
					 
					 
					 // The confirmation echoes the raw arguments, so it shows the amount and tool
					 // alias exactly as typed.
					 sender.sendMessage(ChatColor.GREEN + "" +ChatColor.BOLD + "UpgradableTools: " +ChatColor.GREEN + "You have successfully given " + args[2] + " " + args[3] + " " + args[1] + " points");
					 
					 return true;
				 }
				 else
				 {
					 sender.sendMessage(ChatColor.RED + "" +ChatColor.BOLD + "UpgradableTools:" + ChatColor.RED + " Unfortunately that player was not found, are they online?");
					 return true;
				 }
				
				
			}
		} 
		// Reached for unknown command names and for admin subcommands other than the addbalance
		// aliases.
		return false;
	}

	private void OpenGUI(Player p, ItemStack item)
	{
		//setup items
		ItemStack filler = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
		ItemMeta fillerMeta = filler.getItemMeta();
		// A name made only of a colour code shows as blank, which hides the pane's default name on
		// hover.
		fillerMeta.setDisplayName(ChatColor.GREEN + "");
		filler.setItemMeta(fillerMeta);
		
		ItemStack accept = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
		ItemMeta acceptMeta = accept.getItemMeta();
		acceptMeta.setDisplayName(ChatColor.BOLD + "" + ChatColor.GREEN + "Continue");
		
		ItemStack cancel = new ItemStack(Material.RED_STAINED_GLASS_PANE);
		ItemMeta cancelMeta = cancel.getItemMeta();
		accept.setItemMeta(acceptMeta);
		cancelMeta.setDisplayName(ChatColor.BOLD + ""+ ChatColor.RED + "Cancel");
		cancel.setItemMeta(cancelMeta);
		
		
		
		// Relies on UpgradeableTools.PLUGIN having been set in onEnable; 45 slots make five rows
		// of nine, and the null holder ties the inventory to no block or entity.
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.AQUA + "UpgradeableTools: " + UpgradeableTools.PLUGIN.getConfig().getString("InventoryTitles.SelectionInventory"));
		
		// In the 9-wide grid, slot 30 is row 4, column 4 and slot 32 is row 4, column 6, leaving
		// one filler pane between Continue and Cancel; slot 13 is the centre of row 2.
		inv.setItem(30, accept);
		inv.setItem(32, cancel);
		// Every other slot gets the same filler stack; the loop skips 30 and 32 so the buttons set
		// above are not overwritten.
		for(int slot = 0;  slot <= 44; ++slot)
		{
			if(slot != 30 && slot != 32 && slot != 13) //Slot 13 is left empty
			{
				inv.setItem(slot, filler);
			}
			
			
		}
		
		
		
		p.openInventory(inv);
		
	}

}
