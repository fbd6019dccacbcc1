// Stand-in for the Bukkit API: the start. It does the host's part: loads the plugin from plugin.yml, enables it,
// lets one player act, runs both commands, disables it and prints the player data file.
package example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ExampleServer {

	public static void main(String[] args) throws Exception {
		File pluginsFolder = new File("target/example-server/plugins");
		// Bukkit's Server is an interface that the host implements; this stub is a class built
		// directly, and building it makes it the server Bukkit hands out.
		Server server = new Server();
		PluginManager manager = server.getPluginManager();
		Plugin plugin = manager.loadPlugin(pluginsFolder);
		manager.enablePlugin(plugin);

		Player steve = server.addPlayer("Steve");
		World world = steve.getWorld();
		Block stone = world.getBlockAt(0, 64, 0);
		stone.setType(Material.STONE);
		manager.callEvent(new BlockBreakEvent(stone, steve));
		manager.callEvent(new PlayerFishEvent(steve, world.dropItemNaturally(new Location(world, 0, 63, 5), new ItemStack(Material.COD)),
				PlayerFishEvent.State.CAUGHT_FISH));
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE);
		manager.callEvent(new EntityDamageByEntityEvent(steve, zombie));
		manager.callEvent(new EntityDamageByEntityEvent(zombie, steve));
		Block dirt = world.getBlockAt(1, 64, 0);
		dirt.setType(Material.DIRT);
		manager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.IRON_HOE), dirt));

		server.dispatchCommand(steve, "ut");
		System.out.println("Steve sees: " + steve.getOpenInventory().getTitle());
		server.dispatchCommand(server.getConsoleSender(), "uta addbalance pickaxe Steve 10");

		manager.disablePlugin(plugin);
		File playerData = new File(pluginsFolder, "UpgradeableTools/playerdata.yml");
		System.out.println("--- " + playerData + " (Steve is " + steve.getUniqueId() + ")");
		System.out.print(new String(Files.readAllBytes(playerData.toPath()), StandardCharsets.UTF_8));
	}
}
