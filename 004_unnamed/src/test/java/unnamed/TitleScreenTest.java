package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client, started as the host example starts it, reaches the title screen from the server's cache. */
class TitleScreenTest {
	@Test
	void reachesTheTitleScreen(@TempDir Path folder) throws Exception {
		try (ClientRun run = new ClientRun(folder)) {
			assertEquals(10, client.gameState * -176982947);
			assertEquals(40, DisplayNames.chatTarget.width);
		}
	}
}
