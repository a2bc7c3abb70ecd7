/*
 * A Bukkit plugin that lets permitted players turn stone pressure plates into launchers. The cp
 * command arms the sender and gives them one plate. The armed player's next stone plate placement
 * stores the block's coordinates and world as a string key in the Config.List entry of config.yml,
 * and then disarms them. Breaking a listed plate removes its key, and stepping on a listed plate
 * launches the player with a sound and flames. Armed state lives in memory per player name, while
 * the plate list is reread from config.yml on each event.
 */
package kr.altevo.CatapultPlate;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class main extends JavaPlugin implements Listener {
	
	/**
	 * Maps a player name to whether their next stone plate placement registers a launcher; a
	 * missing entry counts as unarmed because checks use Boolean.TRUE.equals.
	 */
	HashMap<String, Boolean> active = new HashMap<String, Boolean>();
	
	/**
	 * Chat messages read from the Messages keys; they stay null if an existing config lacks a key
	 * or saving the defaults fails.
	 */
	public String info;
	public String create;
	public String remove;
	public String permission;

	public void onDisable() {
		System.out.println("[Catalpultplate] Disabled Version : 1.1");
	}

	public void onEnable() {
		System.out.println("[Catalpultplate] Enabled ^^ Version : 1.1");
		Bukkit.getPluginManager().registerEvents(this, this);	
	    
	    // This relative path is rebuilt in every handler, so this one file is the shared store for
	    // messages and plate keys.
	    File ConfigFile = new File("plugins/Catalpultplate/config.yml");
		if (!ConfigFile.exists()) {
			try {
				ConfigFile.createNewFile();
			} catch (IOException e) {
			}
	 
			// For a new file, default messages are written and saved, and the fields are assigned
			// only after the save succeeds.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigFile);
			
			cfg.set("Messages.info", "Place the plate!");
			cfg.set("Messages.create", "Dood! Here is Launcher plate.");
			cfg.set("Messages.remove", "Dood! U removed Launcher plate :(");
			cfg.set("Messages.permission", "You do not have enough rights.");

			
			try {
				cfg.save(ConfigFile);
				System.out.println("[Catalpultplate] Config Loaded.");
				info = cfg.getString("Messages.info");
				create = cfg.getString("Messages.create");
				remove = cfg.getString("Messages.remove");
				permission = cfg.getString("Messages.permission");

			} catch (IOException e) {
				System.out.println("[Catalpultplate] Config could not be created.");
				System.out.println("[Catalpultplate] Error:");
				e.printStackTrace();
			}
		} else {
			// An existing file is read as-is, and missing message keys are not filled with
			// defaults.
			YamlConfiguration cfg = YamlConfiguration
					.loadConfiguration(ConfigFile);
			info = cfg.getString("Messages.info");
			create = cfg.getString("Messages.create");
			remove = cfg.getString("Messages.remove");
			permission = cfg.getString("Messages.permission");

			System.out.println("[MobProtector] Config wurde geladen.");
		}
	}
	    
	
	
	/**
	 * Only players are handled; cp arms the sender if they hold cp.use, and every other command
	 * falls through to the credits handler.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("cp")){
			if (p.hasPermission("cp.use"))
			{
				// Stays armed until the player's next stone plate placement.
				active.put(p.getName(), true);
				p.getVelocity().add(new Vector(50,5,0));
				p.sendMessage(info);
	
				p.getInventory().addItem(new ItemStack (Material.STONE_PLATE, 1));
				return true;
			}
			else {
				p.sendMessage(permission);
				return true;
			}
		}
		
		return onCreditsCommand(sender, cmd, cmdLabel, args);
	}
	
	
	
	/**
	 * Prints the credits only when the typed label is catapultplate, and returns false in every
	 * case.
	 */
	public boolean onCreditsCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		Player player = (Player) sender;
		if (commandLabel.equalsIgnoreCase("catapultplate")) {
			player.sendMessage(ChatColor.GOLD + "Catapult Plate Created by SWAT Team");
			player.sendMessage(ChatColor.GOLD + "Version : BETA 1.1");
		}
		return false;
	}
	
	
	
	
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		 
		// Joining overwrites any earlier flag, so a player never starts a session armed.
		active.put(e.getPlayer().getName(), false);

					}
  
   	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		
		Player p = event.getPlayer();
		File ConfigFile = new File("plugins/Catalpultplate/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigFile);
		
		if(event.getBlock().getType() == Material.STONE_PLATE) {
			
			// Placements by unarmed players, or of any other block, leave the list untouched.
			if (Boolean.TRUE.equals(active.get(p.getName()))) {
				
			
		
			// Plate key: x-y-z-world
			Location location = event.getBlock().getLocation();
			// Key format shared with the break and step handlers; a block at 10, 64, -3 in world
			// "world" gives "10-64--3-world".
			String loc = location.getBlockX() + "-" + location.getBlockY()
					+ "-" + location.getBlockZ()+ "-"
					+ location.getWorld().getName();
			
			
			
			
			p.sendMessage(create);
			
			List<String> Locs = cfg.getStringList("Config.List");
			// Skips keys already listed, so each plate is stored at most once.
			if (!Locs.contains(loc)) {
				Locs.add(loc);

				cfg.set("Config.List", Locs);
				try {
					cfg.save(ConfigFile);
				}

				catch (IOException e) {
				}

			}

			// Disarms after a single placement, even when the key was already listed.
			active.put(p.getName(), false);

			return;
	
		}
			
  
	}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {

		File ConfigFile = new File("plugins/Catalpultplate/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigFile);

		Location location = event.getBlock().getLocation();
		String loc = location.getBlockX() + "-" + location.getBlockY()+ "-" + location.getBlockZ()+ "-"
				+ location.getWorld().getName();
		
		List<String> Locs = cfg.getStringList("Config.List");

		if (event.getBlock().getType() == Material.STONE_PLATE) {

			// Unlisted plates break without a message.
			if (Locs.contains(loc)) {


				Locs.remove(loc);

				cfg.set("Config.List", Locs);
				try {
					cfg.save(ConfigFile);
				}
				
				
				
				catch (IOException e) {
				}

				
				event.getPlayer().sendMessage(this.remove);
				return;
			
				}
	}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		

		
		if (event.getAction().equals(Action.PHYSICAL)) {
	
			
			if (event.getClickedBlock().getType() == Material.STONE_PLATE) {
				File ConfigFile = new File("plugins/Catalpultplate/config.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigFile);


			
				Location location = event.getClickedBlock().getLocation();
			

				// The parentheses around the Z part still yield the same key string as the other
				// handlers, so lookups match.
				String loc = (location.getBlockX()) + "-"
						+ (location.getBlockY()) + "-" + (location.getBlockZ()+ "-") + location.getWorld().getName();

				List<String> Locs = cfg.getStringList("Config.List");

					event.getPlayer().getVelocity().add(new Vector(5, 5, 0));

				// Unlisted stone plates produce no launch, sound or effect.
				if (!Locs.contains(loc)) {

				} else {
				
					
					
					
					
					
					// Launch the player forward along the view direction and upward
					event.getPlayer().setVelocity(
							event.getPlayer().getLocation().getDirection()
									.multiply(5));
					// Keeps the X and Z of the view direction times 5 but fixes Y at 2; facing (0,
					// 0, -1) gives (0, 2, -5).
					event.getPlayer().setVelocity(
							new Vector(event.getPlayer().getVelocity().getX(),
									2, event.getPlayer().getVelocity().getZ()));
				// The sound and flames play only on listed plates, at the player's position.
				event.getPlayer().playSound(event.getPlayer().getLocation(),
						Sound.GHAST_FIREBALL, 10, 1);
				event.getPlayer().playEffect(event.getPlayer().getLocation(),
						Effect.MOBSPAWNER_FLAMES, 2);

          	  
			}
			
		}
	}
}
}
