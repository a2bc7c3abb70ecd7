// Stand-in of Bukkit's Effect.
package org.bukkit;

public enum Effect { MOBSPAWNER_FLAMES }
