/*
 * Drives the plugin through the Server class with scripted acts and checks two things: what player
 * Steve is sent and which plates config.yml stores. Setup builds a fresh Server, which enables the
 * plugin named in plugin.yml, and then joins Steve. play clears his sent list first, so each
 * assertion sees only the messages from that call.
 */
package kr.altevo.CatapultPlate;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.*;

// Each test starts with no config.yml.
public class mainTest {
	File ConfigFile = new File("plugins/Catalpultplate/config.yml");
	Server server;

	@Before
	public void enable() throws Exception {
		// JUnit gives each test a new instance, so server is null only on the first enable; a
		// second enable in the same test keeps the file and reads any edits made to it.
		if (server == null) ConfigFile.delete();
		server = new Server(getClass().getClassLoader());
		server.act("join Steve");
	}

	List<String> play(String... acts) throws Exception {
		List<String> sent = server.players.get("Steve").sent;
		sent.clear();
		for (String act : acts) server.act(act);
		return sent;
	}

	List<String> stored() { return YamlConfiguration.loadConfiguration(ConfigFile).getStringList("Config.List"); }

	@Test
	public void enableWritesDefaultsThenReadsEdits() throws Exception {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigFile);
		cfg.set("Messages.info", "Edited");
		cfg.save(ConfigFile);
		enable();
		// The edited Messages.info replaces Place the plate! in the /cp reply.
		assertEquals(asList("Edited", "item STONE_PLATE x1", "Dood! Here is Launcher plate.", "Dood! U removed Launcher plate :("),
				play("grant Steve cp.use", "Steve /cp", "place Steve 1 1 1", "break Steve 1 1 1"));
	}

	@Test
	public void cpGivesAPlateOnlyWithPermission() throws Exception {
		assertEquals(asList("You do not have enough rights.", "Place the plate!", "item STONE_PLATE x1"), play("Steve /cp", "grant Steve cp.use", "Steve /cp"));
	}

	@Test
	public void catapultplateShowsCredits() throws Exception {
		assertEquals(asList("\u00a76Catapult Plate Created by SWAT Team", "\u00a76Version : BETA 1.1"), play("Steve /catapultplate"));
	}

	@Test
	public void placeStoresOnlyTheNextStonePlateAfterCp() throws Exception {
		assertEquals(asList("Place the plate!", "item STONE_PLATE x1", "Dood! Here is Launcher plate."),
				play("place Steve 1 64 -3", "grant Steve cp.use", "Steve /cp", "place Steve 2 64 -3 STONE", "place Steve 10 64 -3", "place Steve 3 64 -3"));
		// Keys join x, y, z and the world name with hyphens, so z = -3 gives a double hyphen.
		assertEquals(asList("10-64--3-world"), stored());
	}

	@Test
	public void stepLaunchesOnlyFromStoredPlates() throws Exception {
		List<String> sent = play("place Steve 1 64 -3", "step Steve 1 64 -3", "grant Steve cp.use", "Steve /cp", "place Steve 10 64 -3", "step Steve 10 64 -3 90 0");
		// Yaw 90 with pitch 0 gives the direction (-1, 0, 0), so the expected x is five times that
		// direction.
		assertEquals(asList("velocity (-5.00, 2.00, 0.00)", "sound GHAST_FIREBALL", "effect MOBSPAWNER_FLAMES"), sent.subList(4, sent.size()));
	}

	@Test
	public void breakUnregistersOnlyStoredPlates() throws Exception {
		play("grant Steve cp.use", "Steve /cp", "place Steve 10 64 -3", "place Steve 1 64 -3");
		// The plate at 1 64 -3 came after the /cp plate was placed, so breaking it sends nothing.
		assertEquals(asList("Dood! U removed Launcher plate :("), play("break Steve 1 64 -3", "break Steve 10 64 -3"));
		assertTrue(stored().isEmpty());
	}
}
