// Stand-in of Bukkit's Player, its own inventory; all it is sent is printed ("NAME <- ...") and kept in sent.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;

public class Player implements CommandSender, PlayerInventory {
	public final List<String> sent = new ArrayList<>(), permissions = new ArrayList<>();
	public Location location;
	final String name;
	Vector velocity = new Vector(0, 0, 0);

	public Player(String name) { this.name = name; }

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public PlayerInventory getInventory() { return this; }
	/**
	 * Items are only reported as messages and nothing is returned, unlike Bukkit, which fills
	 * slots and returns the leftovers.
	 */
	public void addItem(ItemStack... items) { for (ItemStack item : items) sendMessage("item " + item); }
	public Location getLocation() { return location; }
	public Vector getVelocity() { return new Vector(0, 0, 0).add(velocity); }
	public void setVelocity(Vector velocity) { sendMessage("velocity " + (this.velocity = velocity)); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }
	public void playEffect(Location location, Effect effect, int data) { sendMessage("effect " + effect); }

	public void sendMessage(String message) {
		sent.add(message);
		System.out.println(name + " <- " + message);
	}
}
