package unnamed;

/**
 * A yes/no answer that is worked out on first use: defaultWriter means not yet known,
 * sequentialWriter yes and reverseWriter no (ChatMessage and ClanMember cache whether a name is on
 * the friend or ignore list with it).
 */
public class StaticFieldSerializer {
	static final StaticFieldSerializer sequentialWriter = new StaticFieldSerializer();
	static final StaticFieldSerializer reverseWriter = new StaticFieldSerializer();
	static final StaticFieldSerializer defaultWriter = new StaticFieldSerializer();

	StaticFieldSerializer() {
	}
}
