// Stand-in of a Minecraft server: runs plugins/*.jar and plays each input line as a player's act.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new HashMap<>();
	final Map<String, Block> blocks = new HashMap<>();
	final JavaPlugin plugin;
	Listener listener;

	public Server(ClassLoader loader) throws Exception {
		Bukkit.server = this;
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		(plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance()).onEnable();
	}

	/**
	 * Only the last listener is kept and the plugin argument is ignored, whereas Bukkit's plugin
	 * manager registers every listener it is given.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	public void act(String line) throws Exception {
		String[] w = line.split(" ");
		String label = w[1].substring(1);
		Player player = players.computeIfAbsent(w[1].startsWith("/") ? w[0] : w[1], Player::new);
		if (w[1].startsWith("/")) plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(w, 2, w.length));
		else if (w[0].equals("join")) call(new PlayerJoinEvent(player));
		else if (w[0].equals("grant")) player.permissions.add(w[2]);
		else {
			String at = w[2] + " " + w[3] + " " + w[4];
			boolean look = w.length > 6;
			Location location = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]),
					look ? Float.parseFloat(w[5]) : 0, look ? Float.parseFloat(w[6]) : 0);
			Block block = blocks.get(at);
			if (w[0].equals("place")) {
				blocks.put(at, block = new Block(Material.valueOf(w.length > 5 ? w[5] : "STONE_PLATE"), location));
				call(new BlockPlaceEvent(block, player));
			} else if (w[0].equals("break")) {
				call(new BlockBreakEvent(block, player));
				blocks.remove(at);
			} else {
				player.location = location;
				call(new PlayerInteractEvent(player, Action.PHYSICAL, block));
			}
		}
	}

	/**
	 * Handlers run in reflection order, not by Bukkit's EventPriority.
	 */
	void call(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		List<URL> jars = new ArrayList<>();
		for (File jar : new File("plugins").listFiles()) jars.add(jar.toURI().toURL());
		Server server = new Server(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.act(in.nextLine());
		server.plugin.onDisable();
	}
}
