// Stand-in of Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	final World world = new World();
	final int x, y, z;
	final double yaw, pitch;

	public Location(int x, int y, int z, float yaw, float pitch) {
		this.x = x; this.y = y; this.z = z; this.yaw = Math.toRadians(yaw); this.pitch = Math.toRadians(pitch);
	}

	public World getWorld() { return world; }
	public int getBlockX() { return x; }
	public int getBlockY() { return y; }
	public int getBlockZ() { return z; }

	// Yaw 0 looks to +z, 90 to -x; a positive pitch looks down.
	public Vector getDirection() { return new Vector(-Math.cos(pitch) * Math.sin(yaw), -Math.sin(pitch), Math.cos(pitch) * Math.cos(yaw)); }
}
