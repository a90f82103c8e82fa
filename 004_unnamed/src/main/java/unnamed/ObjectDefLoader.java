package unnamed;

/**
 * Loads scene object definitions (group 6 of the definition archive) and keeps them in a 64-entry
 * cache.
 */
public class ObjectDefLoader {

	static LruCache cache = new LruCache(64);

	/** The camera's yaw (0..2047 a turn) as CameraController.updateCamera turns it; kept scrambled (read as yawAngle * 1560721333). */
	static int yawAngle;

	static ObjectDef get(int id, int guard) {
		ObjectDef definition = (ObjectDef) cache.get(id);
		if (definition != null) {
			return definition;
		}

		definition = new ObjectDef();
		definition.id = id * 857107645;
		byte[] data = ObjectDefinitionLoader.archive.getFile(6, id, 0);
		if (data != null) {
			definition.decode(new PacketBuffer(data));
		}
		cache.put(definition, id);
		return definition;
	}

	// The name MapCell uses for get.
	static ObjectDef getDef(int id, int guard) {
		return get(id, guard);
	}

	/**
	 * Asks to join the clan chat of the player named name (script op 3619); the server's answer
	 * fills ActiveScene.current.
	 */
	static void send(String name, byte guard) {
		BufferNode packet = OrderComparator.createRecord(ParamType.clanJoin, client.connection.target, 1191401789);
		packet.buffer.writeByteRaw(name.length() + 1, -238244279);
		packet.buffer.writeCStringTerm(name, 914637380);
		client.connection.enqueue(packet, -387999193);
	}
}
