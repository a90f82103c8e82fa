package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gameserver.GameServer;
import host.Host;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client, started as the host example starts it, reaches the title screen from the server's cache. */
class TitleScreenTest {
	/** A sprite container of one 1x1 sprite: its pixel, the palette colour, then the trailer. */
	static final byte[] SPRITE = {0, 1, -1, -1, -1, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1};
	static final String[] TITLE_SPRITES = {"logo", "titlebox", "titlebutton", "runes", "title_mute", "options_radio_buttons,0", "options_radio_buttons,2", "options_radio_buttons,4", "options_radio_buttons,6"};

	@Test
	void reachesTheTitleScreen(@TempDir Path folder) throws Exception {
		Path served = folder.resolve("served");
		ByteArrayOutputStream title = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", title);
		write(served.resolve("10/0-title.jpg/0"), title.toByteArray());
		for (int i = 0; i < TITLE_SPRITES.length; i++) {
			write(served.resolve("8/" + i + "-" + TITLE_SPRITES[i] + "/0"), SPRITE);
		}
		GameServer server = null;
		int port = 40100;
		while (server == null) {
			try {
				server = new GameServer(served, ++port);
				server.start();
			} catch (IOException inUse) {
				server = null;
			}
		}
		Host host = new Host(Map.of("address", "127.0.0.1", "world", String.valueOf(port - 40000), "environment", "1", "cache", folder.resolve("cache").toString()));
		host.open(getClass().getClassLoader());
		try {
			for (long end = System.nanoTime() + 30_000_000_000L; client.gameState * -176982947 != 10 && System.nanoTime() < end;) {
				Thread.sleep(50);
			}
			assertEquals(10, client.gameState * -176982947);
			assertEquals(40, DisplayNames.chatTarget.width);
		} finally {
			host.close();
			server.close();
		}
	}

	static void write(Path file, byte[] data) throws IOException {
		Files.createDirectories(file.getParent());
		Files.write(file, data);
	}
}
