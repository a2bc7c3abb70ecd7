// Stand-in of Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;
	final int amount;

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	/**
	 * Prints as TYPE xN, which differs from Bukkit's format.
	 */
	public String toString() { return type + " x" + amount; }
}
