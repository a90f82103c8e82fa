package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Scripts from the cache started as the program starts them: by the load listeners of the root
 * interface's components (packet 24), with the listeners' arguments.
 */
class ScriptRunTest {
	@Test
	void loadListenersRunScriptsAndEndOneAtAnUnknownInstruction(@TempDir Path folder) throws Exception {
		// Script 5: 6 * its first int argument (op 4002) into varp 5, then its string argument as
		// the text (op 2112) of the component its second int argument names. Script 6: 1 into
		// varp 6, then an unknown op 7000 before 9 would go there.
		ClientRun.write(folder.resolve("served/12/0-5/0"), script(new int[] {0, 6, 13, 0, 4002, 0, 2, 5, 15, 0, 13, 1, 2112, 0, 21, 0}));
		ClientRun.write(folder.resolve("served/12/1-6/0"), script(new int[] {0, 1, 2, 6, 7000, 0, 0, 9, 2, 6, 21, 0}));
		// Interface 7: component 0's load listener (opcode 22) runs script 5 with the int 7, the
		// string "loaded" and the component's own id (Integer.MIN_VALUE + 3); component 1's runs 6.
		ClientRun.write(folder.resolve("served/3/7/0"), new byte[] {22, 0, 0, 0, 5, 3, 0, 0, 0, 0, 7, 1, 'l', 'o', 'a', 'd', 'e', 'd', 0, 0, (byte) 0x80, 0, 0, 3, 0});
		runOnLoad(folder, 1, 6);
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> SettingsTable.packedData[6] == 1);
			assertEquals(42, SettingsTable.packedData[5]);
			assertEquals("loaded", Widget.definitions[7][0].text);
			assertEquals(1, SettingsTable.packedData[6]);
		}
	}

	/**
	 * Component file of interface 7 whose load listener runs script id without arguments; with
	 * the packet that opens interface 7 as the root interface after the login.
	 */
	static void runOnLoad(Path folder, int file, int id) throws IOException {
		ClientRun.write(folder.resolve("served/3/7/" + file), new byte[] {22, 0, 0, 0, (byte) id, 0, 0});
		new ServerPackets(folder).add(24, new byte[] {0, 7});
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
