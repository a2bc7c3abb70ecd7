// Stand-in of Bukkit's World: the server stand-in has one, "world".
package org.bukkit;

public class World {
	public String getName() { return "world"; }
}
