package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.TreeMap;
import java.util.zip.CRC32;

/**
 * A stand-in for the game server, which no registry serves: it listens on loopback and serves the
 * client's cache service from a folder, printing what it serves. It keeps no game state.
 * <p>
 * The folder holds {@code <index>/<group>/<file>}: each file one file's bytes. A group or file
 * may carry a name after a dash ({@code 10/0-title.jpg/0}); an index with a name anywhere gets
 * name hashes (unnamed ones hash "", 0). At start each index from 0 to 13 (or the highest folder)
 * gets its reference table (format 5, versions 0; an index without a folder has no groups) and
 * the master table lists each table's CRC and version; groups are packed when asked for, so a
 * file changed after the start no longer matches its table.
 * <p>
 * The service, as the client's NetworkConnection.cycle describes it: the client writes one byte,
 * 1, then 4-byte messages: kind (0 prefetch, 1 urgent, 2 and 3 the client's state), index, group
 * (unsigned short). Each request is answered with the index, the group (unsigned short) and the
 * group's container: compression byte (0 here), length (int), data. Index 255 group 255 is the
 * master table; index 255 group i is index i's reference table.
 * <p>
 * The login service, as the client's client.loginCycle describes it: the client writes one byte,
 * 2; the server sends the proof-of-work challenge (the difficulty byte, DIFFICULTY, and a seed of
 * 16 characters); the client answers with the login block (an unsigned short length, then the
 * nonce, the RSA block and the XTEA block). The server checks the nonce, reads the RSA block with
 * its own key pair (MODULUS, PRIVATE_EXPONENT; the host example gives the client MODULUS) and the
 * XTEA block with the key the RSA block holds, prints the login and answers one byte: 2 accepted,
 * 3 a wrong proof of work, 4 an unreadable login block. After 2 the socket carries the game
 * session, which PacketFeed serves from the packets folder.
 * <p>
 * On the same port it answers an HTTP GET (a connection whose first byte is 'G'): {@code GET
 * /worldlist} gets the world list, built from the folder's {@code worldlist.txt} (worldList), the
 * address the host example gives the client as its "worldlist" parameter; anything else 404.
 */
public class GameServer implements Closeable {
	/** The indexes the client opens (client.startCache; 13 is the world map's). */
	static final int INDEXES = 14;

	final Path folder;
	final int port;
	/** The folder of server packets PacketFeed sends after a login (null: none). */
	final Path packets;
	ServerSocket server;
	/** Group folders by index and group id. */
	final TreeMap<Integer, TreeMap<Integer, File>> groups = new TreeMap<>();
	byte[][] tables;
	byte[] master;
	Thread acceptor;

	public GameServer(Path folder, int port) {
		this(folder, port, null);
	}

	public GameServer(Path folder, int port, Path packets) {
		this.folder = folder;
		this.port = port;
		this.packets = packets;
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		if (args.length < 1) {
			System.err.println("usage: GameServer <folder> [port, default 40001] [packets folder]");
			System.exit(2);
		}

		GameServer server = new GameServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 40001, args.length > 2 ? Paths.get(args[2]) : null);
		server.start();
		server.acceptor.join();
	}

	/**
	 * Builds the tables from the folder, binds 127.0.0.1 and serves on a daemon thread; returns the
	 * bound port.
	 */
	public int start() throws IOException {
		int count = INDEXES;
		File[] indexDirs = this.folder.toFile().listFiles(File::isDirectory);
		for (File dir : indexDirs == null ? new File[0] : indexDirs) {
			if (dir.getName().matches("\\d+")) {
				int index = Integer.parseInt(dir.getName());
				TreeMap<Integer, File> byId = new TreeMap<>();
				for (File group : listIds(dir)) {
					byId.put(id(group), group);
				}

				this.groups.put(index, byId);
				count = Math.max(count, index + 1);
			}
		}

		this.tables = new byte[count][];
		ByteArrayOutputStream masterData = new ByteArrayOutputStream();
		DataOutputStream masterOut = new DataOutputStream(masterData);
		for (int index = 0; index < count; ++index) {
			this.tables[index] = this.table(index);
			masterOut.writeInt(crc(this.tables[index]));
			masterOut.writeInt(0);
			System.out.println("index " + index + ": " + this.groups.getOrDefault(index, new TreeMap<>()).size() + " groups, table " + this.tables[index].length + " bytes");
		}

		this.master = container(masterData.toByteArray());
		this.server = new ServerSocket(this.port, 50, InetAddress.getLoopbackAddress());
		this.acceptor = new Thread(this::accept);
		this.acceptor.setDaemon(true);
		this.acceptor.start();
		System.out.println("serving " + this.folder + " on 127.0.0.1:" + this.server.getLocalPort());
		return this.server.getLocalPort();
	}

	void accept() {
		try {
			while (true) {
				Socket socket = this.server.accept();
				Thread thread = new Thread(() -> this.serve(socket));
				thread.setDaemon(true);
				thread.start();
			}
		} catch (IOException e) {
			// The server socket is closed.
		}
	}

	void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			int service = in.readUnsignedByte();
			if (service == 2) {
				this.login(in, out);
				return;
			}

			if (service == 'G') {
				this.http(in, out);
				return;
			}

			if (service != 1) {
				System.out.println("unknown service " + service);
				return;
			}

			System.out.println("cache service: connected");
			while (true) {
				int kind = in.readUnsignedByte();
				int index = in.readUnsignedByte();
				int group = in.readUnsignedShort();
				if (kind == 2 || kind == 3) {
					System.out.println("client state: " + (kind == 2 ? "logged in" : "not logged in"));
					continue;
				}

				byte[] data = index == 255 ? (group == 255 ? this.master : group < this.tables.length ? this.tables[group] : null) : this.group(index, group);
				if (data == null) {
					System.out.println("no group " + index + "," + group + " (request " + kind + ")");
					continue;
				}

				System.out.println((kind == 1 ? "urgent " : "prefetch ") + index + "," + group + ": " + data.length + " bytes");
				out.writeByte(index);
				out.writeShort(group);
				out.write(data);
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("cache service: closed (" + e + ")");
		}
	}

	/** The container of a group, packed from its files now, or null. */
	byte[] group(int index, int group) throws IOException {
		File dir = this.groups.getOrDefault(index, new TreeMap<>()).get(group);
		if (dir == null) {
			return null;
		}

		File[] files = listIds(dir);
		if (files.length == 1) {
			return container(Files.readAllBytes(files[0].toPath()));
		}

		// The files one after the other, then one chunk's size per file (each the change from the
		// file before) and the chunk count, 1.
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		int[] sizes = new int[files.length];
		for (int i = 0; i < files.length; ++i) {
			byte[] bytes = Files.readAllBytes(files[i].toPath());
			sizes[i] = bytes.length;
			out.write(bytes);
		}

		for (int i = 0; i < files.length; ++i) {
			out.writeInt(sizes[i] - (i == 0 ? 0 : sizes[i - 1]));
		}

		out.writeByte(1);
		return container(data.toByteArray());
	}

	/**
	 * The reference table container of an index, in the layout Archive.applyData reads.
	 */
	byte[] table(int index) throws IOException {
		TreeMap<Integer, File> byId = this.groups.getOrDefault(index, new TreeMap<>());
		File[][] files = new File[byId.size()][];
		boolean named = false;
		int g = 0;
		for (File dir : byId.values()) {
			files[g++] = listIds(dir);
			named |= dir.getName().contains("-");
			for (File file : files[g - 1]) {
				named |= file.getName().contains("-");
			}
		}

		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		out.writeByte(5);
		out.writeByte(named ? 1 : 0);
		out.writeShort(byId.size());
		int last = 0;
		for (int id : byId.keySet()) {
			out.writeShort(id - last);
			last = id;
		}

		if (named) {
			for (File dir : byId.values()) {
				out.writeInt(hash(dir));
			}
		}

		for (int id : byId.keySet()) {
			out.writeInt(crc(this.group(index, id)));
		}

		for (int i = 0; i < files.length; ++i) {
			out.writeInt(0);
		}

		for (File[] list : files) {
			out.writeShort(list.length);
		}

		for (File[] list : files) {
			last = 0;
			for (File file : list) {
				out.writeShort(id(file) - last);
				last = id(file);
			}
		}

		if (named) {
			for (File[] list : files) {
				for (File file : list) {
					out.writeInt(hash(file));
				}
			}
		}

		return container(data.toByteArray());
	}

	/** An uncompressed container: compression 0, the length, the data. */
	static byte[] container(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0);
		out.writeInt(data.length);
		out.write(data);
		return bytes.toByteArray();
	}

	static int crc(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		return (int) crc.getValue();
	}

	/** The entries of dir named by an id (digits, then an optional dash and name), by id. */
	static File[] listIds(File dir) {
		File[] list = dir.listFiles((d, name) -> name.matches("\\d+(-.*)?"));
		list = list == null ? new File[0] : list;
		java.util.Arrays.sort(list, (a, b) -> Integer.compare(id(a), id(b)));
		return list;
	}

	static int id(File file) {
		return Integer.parseInt(file.getName().split("-", 2)[0]);
	}

	/** The hash the client looks names up by: h * 31 + each windows-1252 byte of the lowercased name. */
	static int hash(File file) {
		String[] parts = file.getName().split("-", 2);
		int hash = 0;
		for (byte b : (parts.length > 1 ? parts[1] : "").toLowerCase().getBytes(Charset.forName("windows-1252"))) {
			hash = hash * 31 + b;
		}

		return hash;
	}

	/**
	 * Answers an HTTP GET whose first byte was read: GET /worldlist gets the world list (worldList)
	 * when the folder holds worldlist.txt; anything else 404. The connection closes after it.
	 */
	void http(DataInputStream in, DataOutputStream out) throws IOException {
		StringBuilder request = new StringBuilder("G");
		while (request.length() < 8192 && request.indexOf("\r\n\r\n") < 0) {
			request.append((char) in.readUnsignedByte());
		}

		String[] line = request.toString().split(" ");
		String path = line.length > 1 ? line[1] : "";
		File file = this.folder.resolve("worldlist.txt").toFile();
		byte[] body = path.equals("/worldlist") && file.isFile() ? worldList(file) : null;
		System.out.println("http " + line[0] + " " + path + ": " + (body == null ? "404" : body.length + " bytes"));
		String head = body == null ? "HTTP/1.0 404 Not Found\r\nContent-Length: 0" : "HTTP/1.0 200 OK\r\nContent-Length: " + body.length;
		out.write((head + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		if (body != null) {
			out.write(body);
		}

		out.flush();
	}

	/**
	 * The world list as the client's RegionBounds.loadDefinitions reads it, from a text file of one
	 * world a line (blank lines skipped), its fields split by tabs: id, flags, address, activity,
	 * location, players. Written: an int (the length of what follows; the client skips it), the
	 * world count (unsigned short), then per world its id (unsigned short), flags (int), address and
	 * activity (windows-1252 text closed by a 0 byte), location (byte) and players (short).
	 */
	static byte[] worldList(File file) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		java.util.List<String[]> worlds = new java.util.ArrayList<>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (!line.isBlank()) {
				worlds.add(line.split("\t", -1));
			}
		}

		out.writeShort(worlds.size());
		Charset text = Charset.forName("windows-1252");
		for (String[] world : worlds) {
			out.writeShort(Integer.parseInt(world[0].trim()));
			out.writeInt(Integer.parseInt(world[1].trim()));
			out.write(world[2].getBytes(text));
			out.writeByte(0);
			out.write(world[3].getBytes(text));
			out.writeByte(0);
			out.writeByte(Integer.parseInt(world[4].trim()));
			out.writeShort(Integer.parseInt(world[5].trim()));
		}

		ByteArrayOutputStream list = new ByteArrayOutputStream();
		new DataOutputStream(list).writeInt(data.size());
		data.writeTo(list);
		return list.toByteArray();
	}

	/** The stand-in's own RSA key pair (the public exponent is the client's, 65537). */
	public static final BigInteger MODULUS = new BigInteger("a15e3d5eb2fc68b59c35386dd0b8b71cf80856d65bde64c2cdd84bcad0a4d9f024446c051eb0dc1f2f06f1c63356b93d42de025dc455afc417a2adc31f1e3008bae660387ff206eaa7354ee5c822c5ab552f7b42b03439b71a0fff0dc6460d03bc7ad89fd62566c6b2b01fdb6823ff22d68047d9316e244990bdae44fe07ae8d", 16);
	static final BigInteger PRIVATE_EXPONENT = new BigInteger("272c775604ba015a6b424141697cda192a7e6dc44a979ddaebb95146fa6936ae1543d5fc5533c6b03c4ca18785e18d0519f546da48062c2dfcb5e59c7b72aae2a36e665397649e35ddfcfedd042dc87d961ff9c50828cfd2e79fe28e354ea4445da6f85cb409a657d1bb4550aba4eb845b326d4f19240311af466ac1e5509f21", 16);
	/** How many zero bits the proof of work's hash must start with. */
	static final int DIFFICULTY = 12;

	/**
	 * Answers a login (see the class doc): the challenge, then the login block's checks, then on
	 * acceptance the game session from the packets folder.
	 */
	void login(DataInputStream in, DataOutputStream out) throws IOException {
		String seed = String.format("%016x", new SecureRandom().nextLong());
		out.writeByte(DIFFICULTY);
		out.write(seed.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
		byte[] block = new byte[in.readUnsignedShort()];
		in.readFully(block);
		int[] clientSeed = new int[4];
		int[] serverSeed = new int[4];
		try {
			ByteBuffer buffer = ByteBuffer.wrap(block);
			long nonce = buffer.getLong();
			if (!proofOfWork(seed, nonce)) {
				System.out.println("login refused: wrong proof of work");
				out.writeByte(3);
				out.flush();
				return;
			}

			byte[] rsa = new byte[buffer.getShort() & 0xffff];
			buffer.get(rsa);
			ByteBuffer secret = ByteBuffer.wrap(new BigInteger(rsa).modPow(PRIVATE_EXPONENT, MODULUS).toByteArray());
			if (secret.get() != 1) {
				throw new IllegalArgumentException("RSA block");
			}

			for (int i = 0; i < 4; ++i) {
				clientSeed[i] = secret.getInt();
			}

			for (int i = 0; i < 4; ++i) {
				serverSeed[i] = secret.getInt();
			}

			// The XTEA block: the username, then the machine info, which ends with its UUID.
			byte[] rest = new byte[buffer.remaining()];
			buffer.get(rest);
			decipher(rest, clientSeed);
			int end = 0;
			while (rest[end] != 0) {
				++end;
			}

			int uuid = rest.length - 1;
			while (uuid > 0 && rest[uuid - 1] != 0) {
				--uuid;
			}

			System.out.println("login: " + new String(rest, 0, end, StandardCharsets.ISO_8859_1) + " (machine " + new String(rest, uuid, rest.length - 1 - uuid, StandardCharsets.ISO_8859_1) + ")");
		} catch (RuntimeException e) {
			System.out.println("login refused: unreadable login block (" + e + ")");
			out.writeByte(4);
			out.flush();
			return;
		}

		out.writeByte(2);
		out.flush();
		new PacketFeed(this.packets).run(in, out, clientSeed, serverSeed);
	}

	/** Whether SHA-256 of the seed and the nonce in lowercase hex starts with DIFFICULTY zero bits. */
	static boolean proofOfWork(String seed, long nonce) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest((seed + Long.toHexString(nonce)).getBytes(StandardCharsets.UTF_8));
			int zeros = 0;
			for (byte b : hash) {
				zeros += Integer.numberOfLeadingZeros(b & 255) - 24;
				if (b != 0) {
					break;
				}
			}

			return zeros >= DIFFICULTY;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** XTEA deciphering (32 rounds) of each whole 8-byte block of data, in place; a shorter tail stays. */
	static void decipher(byte[] data, int[] key) {
		ByteBuffer buffer = ByteBuffer.wrap(data);
		for (int at = 0; at + 8 <= data.length; at += 8) {
			int v0 = buffer.getInt(at);
			int v1 = buffer.getInt(at + 4);
			int sum = 0x9e3779b9 * 32;
			for (int round = 0; round < 32; ++round) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0) ^ (sum + key[sum >>> 11 & 3]);
				sum -= 0x9e3779b9;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1) ^ (sum + key[sum & 3]);
			}

			buffer.putInt(at, v0);
			buffer.putInt(at + 4, v1);
		}
	}

	@Override
	public void close() throws IOException {
		this.server.close();
	}
}
