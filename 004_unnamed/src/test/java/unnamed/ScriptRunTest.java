package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Scripts from the cache run through client.copy$runScript, as a script event runs them. */
class ScriptRunTest {
	@Test
	void runsAScriptAndEndsOneAtAnUnknownInstruction(@TempDir Path folder) throws Exception {
		// Script 5: 6 * 7 (op 4002) into varp 5. Script 6: 1 into varp 6, then an unknown op 7000
		// before 9 would go there.
		ClientRun.write(folder.resolve("served/12/0-5/0"), script(new int[] {0, 6, 0, 7, 4002, 0, 2, 5, 21, 0}));
		ClientRun.write(folder.resolve("served/12/1-6/0"), script(new int[] {0, 1, 2, 6, 7000, 0, 0, 9, 2, 6, 21, 0}));
		try (ClientRun run = new ClientRun(folder)) {
			assertEquals(42, runUntilSet(5, 42));
			assertEquals(1, runUntilSet(6, 1));
		}
	}

	/** Runs the script until the varp holds value (its group may still be coming), then gives the varp. */
	static int runUntilSet(int id, int value) throws InterruptedException {
		ScriptEvent event = new ScriptEvent();
		event.arguments = new Object[] {id};
		for (long end = System.nanoTime() + 10_000_000_000L; SettingsTable.packedData[id] != value && System.nanoTime() < end;) {
			CameraController.runScript(event, 0, 0);
			Thread.sleep(20);
		}
		return SettingsTable.packedData[id];
	}

	/** A script file as CacheTable.decodeTable reads it: no name, the (opcode, operand) pairs, the header, no switch tables. */
	static byte[] script(int[] code) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		for (int i = 0; i < code.length; i += 2) {
			out.writeShort(code[i]);
			if (code[i] < 100 && code[i] != 21 && code[i] != 38 && code[i] != 39) {
				out.writeInt(code[i + 1]);
			} else {
				out.writeByte(code[i + 1]);
			}
		}
		out.writeInt(code.length / 2);
		out.writeLong(0);
		out.writeByte(0);
		out.writeShort(1);
		return bytes.toByteArray();
	}
}
