// Stand-in of Bukkit's PlayerInventory.
package org.bukkit.inventory;

public interface PlayerInventory {
	void addItem(ItemStack... items);
}
