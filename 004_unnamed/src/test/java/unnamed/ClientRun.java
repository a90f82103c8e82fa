package unnamed;

import gameserver.GameServer;
import host.Host;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The client started as the host example starts it, against the stand-in game server serving a
 * folder that holds the title screen's files and whatever a test adds, until it is at the title
 * screen (game state 10). After a login the server sends the packets of folder/packets. When
 * folder/served holds worldlist.txt, the host's "worldlist" parameter points at the server's list.
 */
final class ClientRun implements AutoCloseable {
	/** A sprite container of one 1x1 sprite: its pixel, the palette colour, then the trailer. */
	static final byte[] SPRITE = {0, 1, -1, -1, -1, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1};
	static final String[] TITLE_SPRITES = {"logo", "titlebox", "titlebutton", "runes", "title_mute", "options_radio_buttons,0", "options_radio_buttons,2", "options_radio_buttons,4", "options_radio_buttons,6"};

	final GameServer server;
	final Host host;

	/** Writes the title screen's files into folder/served, serves them and starts the client at the title screen. */
	ClientRun(Path folder) throws Exception {
		Path served = folder.resolve("served");
		ByteArrayOutputStream title = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", title);
		write(served.resolve("10/0-title.jpg/0"), title.toByteArray());
		for (int i = 0; i < TITLE_SPRITES.length; i++) {
			write(served.resolve("8/" + i + "-" + TITLE_SPRITES[i] + "/0"), SPRITE);
		}
		GameServer started = null;
		int port = 40100;
		while (started == null) {
			try {
				started = new GameServer(served, ++port, folder.resolve("packets"));
				started.start();
			} catch (java.net.BindException inUse) {
				started = null;
			}
		}
		server = started;
		Map<String, String> parameters = new HashMap<>(Map.of("address", "127.0.0.1", "world", String.valueOf(port - 40000), "environment", "1", "cache", folder.resolve("cache").toString(), "modulus", GameServer.MODULUS.toString(16)));
		if (Files.exists(served.resolve("worldlist.txt"))) {
			parameters.put("worldlist", "http://127.0.0.1:" + port + "/worldlist");
		}
		host = new Host(parameters);
		host.open(getClass().getClassLoader());
		for (long end = System.nanoTime() + 30_000_000_000L; client.gameState * -176982947 != 10 && System.nanoTime() < end;) {
			Thread.sleep(50);
		}
	}

	static void write(Path file, byte[] data) throws IOException {
		Files.createDirectories(file.getParent());
		Files.write(file, data);
	}

	@Override
	public void close() throws IOException {
		host.close();
		server.close();
	}
}
