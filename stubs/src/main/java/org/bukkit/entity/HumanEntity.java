// Stand-in for the Bukkit API: a human, with an inventory and the inventory view it has open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;

	public HumanEntity(EntityType type) {
		super(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		return openInventory;
	}

	/** Null while no screen is open; the API gives the player's own crafting view then. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}
}
