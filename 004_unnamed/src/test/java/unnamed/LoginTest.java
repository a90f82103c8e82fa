package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** From the title screen the client logs in to the stand-in game server: a wrong proof of work is refused, the right one accepted. */
class LoginTest {
	@Test
	void refusedThenAccepted(@TempDir Path folder) throws Exception {
		try (ClientRun run = new ClientRun(folder)) {
			ProofOfWorkChecker checker = client.proofOfWork;
			client.proofOfWork = new ProofOfWorkChecker(null) {
				@Override
				boolean checkDifficulty(int difficulty, String seed, long nonce) {
					return !super.checkDifficulty(difficulty, seed, nonce);
				}
			};
			client.login("tester", "secret");
			waitFor(() -> client.gameState * -176982947 == 10 && LoginScreen.stage * 1431585767 == 24);
			assertEquals("The server refused the proof of work.", LoginScreen.response1);

			client.proofOfWork = checker;
			client.login("tester", "secret");
			waitFor(() -> client.gameState * -176982947 == 30);
			assertNotNull(client.connection.getOutput(0));
			assertNotNull(client.connection.target);
			assertNotNull(client.serverCipher);
		}
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.nanoTime() + 20_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end;) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
