// Stand-in for the Bukkit API: numbered slots of item stacks.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents;
	/** Stand-in: the title that a view opening this inventory shows. */
	final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return contents.length;
	}

	/** Null for an empty slot. */
	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}
}
