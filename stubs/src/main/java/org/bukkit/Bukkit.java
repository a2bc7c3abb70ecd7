// Stand-in of Bukkit's Bukkit; the server stand-in is its own plugin manager.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getPluginManager() { return server; }
}
