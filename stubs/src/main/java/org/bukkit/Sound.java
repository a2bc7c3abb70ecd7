// Stand-in of Bukkit's Sound.
package org.bukkit;

public enum Sound { GHAST_FIREBALL }
