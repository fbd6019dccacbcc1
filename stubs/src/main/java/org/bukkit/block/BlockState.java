// Stand-in for the Bukkit API: a snapshot of a block's type, written back by update().
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final Material type;

	public BlockState(Block block, Material type) {
		this.block = block;
		this.type = type;
	}

	public boolean update() {
		block.setType(type);
		return true;
	}
}
