// Stand-in of Bukkit's Material.
package org.bukkit;

public enum Material { STONE, STONE_PLATE }
