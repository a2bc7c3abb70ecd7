// Stand-in of Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	GOLD;

	public String toString() { return "\u00a76"; }
}
