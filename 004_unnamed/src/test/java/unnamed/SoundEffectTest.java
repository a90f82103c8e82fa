package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A sound effect from the cache, queued by a script (op 3200) that the root interface's load
 * listener starts, made into samples by the client's cycle.
 */
class SoundEffectTest {
	@Test
	void synthesizesAQueuedSoundEffect(@TempDir Path folder) throws Exception {
		ClientRun.write(folder.resolve("served/4/7/0"), effect());
		// Script 8: sound effect 7, played 3 times, no delay; then 1 into varp 8.
		ClientRun.write(folder.resolve("served/12/0-8/0"), ScriptRunTest.script(new int[] {0, 7, 0, 3, 0, 0, 3200, 0, 0, 1, 2, 8, 21, 0}));
		ScriptRunTest.runOnLoad(folder, 0, 8);
		try (ClientRun run = new ClientRun(folder)) {
			ServerPackets.loginUntil(() -> SettingsTable.packedData[8] == 1);
			SoundChunk chunk = null;
			for (long end = System.nanoTime() + 10_000_000_000L; chunk == null && System.nanoTime() < end; Thread.sleep(10)) {
				synchronized (SoundSystem.mixer) {
					chunk = (SoundChunk) SoundSystem.mixer.firstChild();
				}
			}
			assertNotNull(chunk);
			// Made once by the sound loader, which keeps it.
			assertSame(SharedCache.defaultHandler.getSoundByIdF(7, null), chunk.sound);
			// One second at 22050 samples a second, the output's rate.
			assertEquals(22050, chunk.sound.samples.length);
			int loud = 0;
			for (byte sample : chunk.sound.samples) {
				loud += Math.abs(sample) > 64 ? 1 : 0;
			}
			assertTrue(loud > 20000, loud + " loud samples");
		}
	}

	/**
	 * A sound effect file as SoundEffectSet reads it: one voice (SoundEffect.readSoundV1) of a
	 * square wave (frequency envelope curve 1, rising from 100 to 200) at full amplitude, one
	 * harmonic at volume 100, no echo, 1000 ms from 0, no filter; nine absent voices; no loop.
	 */
	static byte[] effect() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeInt(100);
		out.writeInt(200);
		out.writeByte(2);
		out.writeShort(0);
		out.writeShort(0);
		out.writeShort(65535);
		out.writeShort(65535);
		out.writeByte(1);
		out.writeInt(0);
		out.writeInt(0);
		out.writeByte(1);
		out.writeShort(0);
		out.writeShort(65535);
		out.write(new byte[] {0, 0, 0, 100, 64, 0, 0, 0, 0});
		out.writeShort(1000);
		out.writeShort(0);
		out.write(new byte[10]);
		out.writeShort(0);
		out.writeShort(0);
		return bytes.toByteArray();
	}
}
