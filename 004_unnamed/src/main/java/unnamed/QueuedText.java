package unnamed;

/**
 * A text waiting in client.queuedTexts with where it goes (IntGrid.queueTextEntry). length is its
 * length in characters, kept scrambled (read as length * 776868601).
 */
public class QueuedText {
	final RenderState target;
	final String text;
	final int length;

	QueuedText(RenderState target, String text) {
		this.target = target;
		this.text = text;
		this.length = text.length() * -2053107895;
	}
}
