// Stand-in of Bukkit's Vector.
package org.bukkit.util;

public class Vector {
	double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }
	public double getZ() { return z; }

	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }

	/**
	 * Rounds to two decimals in parentheses, whereas Bukkit prints bare comma-separated values.
	 */
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
