package unnamed;

/**
 * The messages of one chat channel, newest first.
 */
public class WidgetGroup {

	ChatMessage[] entries = new ChatMessage[100];

	int count;

	ChatMessage getEntry(int index, int guard) {
		return index >= 0 && index < this.count ? this.entries[index] : null;
	}

	/**
	 * Puts a new message at the front (ComponentRegistry adds it to its tables). When all 100
	 * slots are taken, the oldest is dropped and taken out of those tables.
	 */
	ChatMessage createComponent(int type, String name, String sender, String text, byte guard) {
		ChatMessage oldest = this.entries[this.entries.length - 1];
		if (oldest != null) {
			oldest.unlink();
			oldest.clearPointers();
		}

		System.arraycopy(this.entries, 0, this.entries, 1, this.entries.length - 1);
		ChatMessage message = new ChatMessage(type, name, sender, text);
		this.entries[0] = message;
		if (this.count < this.entries.length) {
			++this.count;
		}

		return message;
	}
}
