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
}
