// Stand-in for the Bukkit API: the one world, its blocks (air until set) and the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		List<Integer> position = Arrays.asList(x, y, z);
		if (!blocks.containsKey(position)) {
			blocks.put(position, new Block(this, x, y, z));
		}
		return blocks.get(position);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item drop = new Item(item);
		entities.add(drop);
		return drop;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
