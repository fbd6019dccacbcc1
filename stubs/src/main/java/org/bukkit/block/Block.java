// Stand-in for the Bukkit API: one block of the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public BlockState getState() {
		return new BlockState(this, type);
	}

	/** Turns the block to air and drops its own item; the stand-in has no loot tables, so the tool changes nothing. */
	public boolean breakNaturally(ItemStack tool) {
		if (type == Material.AIR) {
			return false;
		}
		world.dropItemNaturally(getLocation(), new ItemStack(type));
		type = Material.AIR;
		return true;
	}
}
