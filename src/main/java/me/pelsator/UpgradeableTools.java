/*
 * Plugin entry point: on enable it publishes itself through the static PLUGIN field, loads the
 * player-data and main configuration, registers three event listeners and attaches a Commands
 * executor to both commands. On disable it copies every per-player points total from the static
 * maps in JobEvents into the player-data file and saves it. It writes under the same
 * '<uuid>.<Type>Points' paths that Commands reads when seeding a new total.
 */
package me.pelsator;

import me.pelsator.CustomEnchantments.EnchantmentListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class UpgradeableTools extends JavaPlugin
{
	
	private ConfigManager cfgm;
	/**
	 * Static handle that other classes use to reach the plugin's configuration; it is set first in
	 * onEnable.
	 */
	public static UpgradeableTools PLUGIN;
	
	
	
	

	
	
	@Override
	public void onEnable()
	{
		   PLUGIN = this;
		   Metrics metrics = new Metrics(this);

	      metrics.addCustomChart(new Metrics.SimplePie("chart_id", () -> "My value"));
		   

		   
		   
		  

		loadConfigManager();
		
		setupNormalConfig();
		getServer().getPluginManager().registerEvents(new Events(), this);
		getServer().getPluginManager().registerEvents(new JobEvents(), this);
		getServer().getPluginManager().registerEvents(new EnchantmentListener(), this);
		// Each command gets its own Commands instance; these names must be declared in the plugin
		// description, or getCommand returns null.
		getCommand("upgradeabletools").setExecutor(new Commands());
		getCommand("upgradeabletoolsadmin").setExecutor(new Commands());
		
		
		
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "UpgradeableTools:" + ChatColor.GREEN + "The plugin has been enabled successfully.");
		
		
	}
	
	@Override
	public void onDisable()
	{
		savePlayerData();
		
		
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "UpgradeableTools:" + ChatColor.RED	 + "The plugin has been disabled successfully.");
	
	}
	
	public void setupNormalConfig()
	{
		// copyDefaults merges the bundled defaults into the in-memory config, and
		// saveDefaultConfig writes config.yml only if it does not exist yet.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	public void loadConfigManager()
	{
		cfgm = new ConfigManager();
		cfgm.setup();
	}
	
	private void savePlayerData()
	{
		
		
		// Creates a fresh ConfigManager and runs its setup again before any values are written.
		loadConfigManager();
		
		// Whichever branch of the -1 check runs, the in-memory total is written over the stored
		// one, so afterwards the file holds every key from each map.
		for(String p : JobEvents.fishingPoints.keySet())
		{
			
			if(cfgm.getPlayerData().getDouble(p + ".FishingPoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".FishingPoints", JobEvents.fishingPoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".FishingPoints", JobEvents.fishingPoints.get(p));
			}
		}
		for(String p : JobEvents.pickaxePoints.keySet())
		{
			
			// The pickaxe and shovel loops also print each UUID to the console as they save it.
			Bukkit.getConsoleSender().sendMessage(p);
			if(cfgm.getPlayerData().getDouble(p + ".PickaxePoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".PickaxePoints", JobEvents.pickaxePoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".PickaxePoints", JobEvents.pickaxePoints.get(p));
			}
		}
		for(String p : JobEvents.shovelPoints.keySet())
		{
			
			Bukkit.getConsoleSender().sendMessage(p);
			if(cfgm.getPlayerData().getDouble(p + ".ShovelPoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".ShovelPoints", JobEvents.shovelPoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".ShovelPoints", JobEvents.shovelPoints.get(p));
			}
		}
		for(String p : JobEvents.axePoints.keySet())
		{
			
			
			if(cfgm.getPlayerData().getDouble(p + ".AxePoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".AxePoints", JobEvents.axePoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".AxePoints", JobEvents.axePoints.get(p));
			}
		}
		for(String p : JobEvents.weaponPoints.keySet())
		{
			
			if(cfgm.getPlayerData().getDouble(p + ".WeaponPoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".WeaponPoints", JobEvents.weaponPoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".WeaponPoints", JobEvents.weaponPoints.get(p));
			}
		}
		for(String p : JobEvents.hoePoints.keySet())
		{
			
			if(cfgm.getPlayerData().getDouble(p + ".HoePoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".HoePoints", JobEvents.hoePoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".HoePoints", JobEvents.hoePoints.get(p));
			}
		}
		for(String p : JobEvents.armorPoints.keySet())
		{
			
			if(cfgm.getPlayerData().getDouble(p + ".ArmorPoints", -1) != -1)
			{
				cfgm.getPlayerData().set(p + ".ArmorPoints", JobEvents.armorPoints.get(p));
				
				
			}
			else
			{
				cfgm.getPlayerData().set(p + ".ArmorPoints", JobEvents.armorPoints.get(p));
			}
		}
		
		// Nothing reaches disk until this call, after all seven maps have been written.
		cfgm.savePlayerData();
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "UpgradeableTools:" + ChatColor.GREEN +"Saved Player data");
	}

}
