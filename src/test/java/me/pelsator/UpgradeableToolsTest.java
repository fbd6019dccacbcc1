/*
 * Checks the plugin's life cycle: enabling reports success as the first console message and writes
 * config.yml, disabling saves the totals to playerdata.yml, and a later run on the same folder
 * adds to the saved total.
 */
package me.pelsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

class UpgradeableToolsTest extends PluginTest {

	@Test
	void enableWritesConfigAndDisableStoresTotalsThatTheNextRunAddsTo() throws Exception {
		assertTrue(run.server.getConsoleSender().getMessages().get(0).endsWith("The plugin has been enabled successfully."));
		assertTrue(new File(run.dataFolder, "config.yml").isFile());

		double stone = run.value("Tools.PickaxeValues.Stone");
		run.fire(new BlockBreakEvent(run.place(0, 0, 0, Material.STONE), run.steve));
		assertEquals(stone, run.storedAfterDisable("Pickaxe"));
		assertTrue(run.server.getConsoleSender().getMessages().stream().anyMatch(m -> m.endsWith("Saved Player data")));

		PluginRun restart = new PluginRun(plugins);
		restart.fire(new BlockBreakEvent(restart.place(0, 0, 0, Material.STONE), restart.steve));
		// The restart's maps start empty, so the 2 × stone total shows the saved value was loaded
		// back and added to.
		assertEquals(2 * stone, restart.storedAfterDisable("Pickaxe"), 1e-9);
	}
}
