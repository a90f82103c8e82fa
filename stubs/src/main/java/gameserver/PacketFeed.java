package gameserver;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * A stand-in for the game server's side of a session (part of the GameServer stand-in): after a
 * login it sends the packets a folder holds, in order, and prints each packet the client sends. It
 * keeps no game state and answers nothing.
 * <p>
 * The folder holds one file per packet, {@code <order>-<id>.bin} or {@code <order>-<id>-<note>.bin}
 * (e.g. {@code 001-21-friends.bin}): files are sent in name order, the id is the server packet id
 * (the client's ModelType id, 0 to 85) and the file holds the payload alone. The feed writes the
 * id plus the next value of the server cipher, then, as SIZES says for the id, nothing more (the
 * payload must have that size), a byte length (-1) or a two-byte length (-2), then the payload.
 * client.gameCycle's doc lists the ids and their payloads.
 * <p>
 * After the folder, as a running game server keeps its connection busy (the client drops one
 * quiet for 30 seconds, SocketNetworkStream's read timeout), it sends every IDLE_MILLIS a packet
 * that changes nothing: an ignore list of no records (IDLE_ID, length 0). The player and npc
 * updates would change nothing only if they matched the players and npcs the client holds, which
 * the stand-in does not keep. These packets are not printed.
 * <p>
 * The client's packets come as an id plus the next value of the client cipher, then (CLIENT_SIZES,
 * the client's ParamType sizes) a byte length, a two-byte length or nothing, then the payload; each
 * is printed as "client packet &lt;id&gt; (&lt;length&gt; bytes): &lt;hex&gt;".
 */
public class PacketFeed {
	/** The size of each server packet by id, as the client's ModelType table gives it. */
	static final int[] SIZES = {2, -2, -2, 4, 4, 8, 2, 6, 20, -2, 6, 15, 6, 2, 7, 4, -2, 2, 12, 2, -2, -2, 5, 2, 2, 0, 1, 2, 6,
			-2, 28, 6, 3, 4, -2, 1, -2, 0, 14, 1, -1, 1, -2, 6, 4, 4, -2, 0, 6, 6, 8, 2, 5, 0, 10, -2, 0, 5, 6, -2, 5, 6, 8,
			7, -1, 10, 6, 1, 2, 8, -2, 1, 0, -2, 0, -2, -2, -1, 3, -2, 5, 4, -1, -2, -1, -1};
	/** The size of each client packet by id, as the client's ParamType table gives it. */
	static final int[] CLIENT_SIZES = {-1, 7, 0, 6, 3, 4, -2, 8, 2, 11, 3, 8, -1, 8, -1, 9, -1, 4, 13, 3, 8, 3, 4, 8, 0, 13, 2,
			-1, 2, 7, 7, -1, 15, 3, 8, 1, 8, 3, 9, 7, 16, 7, 7, 7, 0, -1, 5, 7, -1, 9, -1, 3, 8, 15, 14, 9, 4, 3, 16, 7, 13, 8,
			8, 16, 8, -1, -1, 8, 8, -1, 6, -1, 7, 2, 8, -1, 8, 8, 3, 8, -2, 3, 10, 3, -1, 0, 8, 3, 7, -2, -1, 8, 4, 8, 3, -1,
			2, 3, 0, 11, -1};

	/** The packet that changes nothing (the client's ignore list update, NodeCollection.readLinks) and how often it goes. */
	static final int IDLE_ID = 36;
	static final int IDLE_MILLIS = 600;

	final Path folder;

	/** folder: the packet files (null or a missing folder sends nothing). */
	public PacketFeed(Path folder) {
		this.folder = folder;
	}

	/**
	 * The session after the login reply: sends the folder's packets ciphered with a generator
	 * seeded by serverSeed (the client's server cipher), then prints the client's packets,
	 * deciphered with one seeded by clientSeed (the client's own), until the client closes the
	 * connection.
	 */
	public void run(InputStream in, OutputStream out, int[] clientSeed, int[] serverSeed) throws IOException {
		PacketFeedCipher serverCipher = new PacketFeedCipher(serverSeed);
		File[] files = this.folder == null ? null : this.folder.toFile().listFiles((dir, name) -> name.matches("\\d+-\\d+(-.*)?\\.bin"));
		files = files == null ? new File[0] : files;
		Arrays.sort(files);
		for (File file : files) {
			int id = Integer.parseInt(file.getName().split("-")[1].replace(".bin", ""));
			byte[] payload = Files.readAllBytes(file.toPath());
			int size = SIZES[id];
			if (size >= 0 && payload.length != size) {
				throw new IOException(file + ": packet " + id + " takes " + size + " bytes, not " + payload.length);
			}
			out.write(id + serverCipher.next());
			if (size == -1) {
				out.write(payload.length);
			} else if (size == -2) {
				out.write(payload.length >> 8);
				out.write(payload.length);
			}
			out.write(payload);
			System.out.println("server packet " + id + " (" + payload.length + " bytes) from " + file.getName());
		}
		out.flush();
		Thread idle = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(IDLE_MILLIS);
					out.write(IDLE_ID + serverCipher.next());
					out.write(0);
					out.write(0);
					out.flush();
				}
			} catch (IOException | InterruptedException e) {
				// The connection closed or the session ended.
			}
		});
		idle.setDaemon(true);
		idle.start();

		PacketFeedCipher clientCipher = new PacketFeedCipher(clientSeed);
		DataInputStream data = new DataInputStream(in);
		try {
			while (true) {
				int id = data.readUnsignedByte() - clientCipher.next() & 255;
				int size = id < CLIENT_SIZES.length ? CLIENT_SIZES[id] : 0;
				int length = size == -1 ? data.readUnsignedByte() : size == -2 ? data.readUnsignedShort() : size;
				byte[] payload = new byte[length];
				data.readFully(payload);
				StringBuilder hex = new StringBuilder();
				for (byte b : payload) {
					hex.append(String.format("%02x", b & 255));
				}
				System.out.println("client packet " + id + " (" + length + " bytes): " + hex);
			}
		} catch (EOFException e) {
			System.out.println("client closed the game connection");
		} finally {
			idle.interrupt();
		}
	}
}
