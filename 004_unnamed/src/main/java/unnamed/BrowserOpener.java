/*
 * Opens a URL in the user's browser, and holds a URL, a byte buffer and a loaded flag that several
 * getters read. openBrowser tries routes in order: a helper when JavaScript is not trusted, then
 * the desktop browse action, then routes chosen by Constants.OS_NAME. Runtime failures are
 * rethrown via IntegerCodec.wrapException, tagged with the method.
 */
package unnamed;

import java.awt.Desktop;
import java.net.URI;
import java.net.URL;

public class BrowserOpener {

	/**
	 * Volatile, so getters see the latest write from any thread. It is null until assigned,
	 * because the constructor sets only url.
	 */
	volatile byte[] data;
	final URL url;

	volatile boolean loaded;

	static final int MAX_RETRIES = 2;
	static final int DEFAULT_TIMEOUT = 54;


	public byte[] getData() {
		return data;
	}

	static void openBrowser(String url, boolean trustJavascript, String customURL, boolean forceJavascriptFallback, int guard) {
		try {
			if (!trustJavascript) {
				ColorDefinition.isOpenJs(url, 3, (byte) 3);
				return;
			}
			if (!forceJavascriptFallback) {
				if (guard >= -517664585) return;
				if (Desktop.isDesktopSupported()) {
					if (guard >= -517664585) throw new IllegalStateException();
					if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
						// Any exception from browse, including a malformed URI, is swallowed so
						// control falls through to the OS-specific routes below.
						try {
							Desktop.getDesktop().browse(new URI(url));
							return;
						} catch (Exception e) {
						}
					}
				}
			}
			// On Windows with forceJavascriptFallback set, this branch is skipped and control
			// continues to the macOS check and then the generic helper call.
			if (Constants.OS_NAME.startsWith("win")) {
				if (guard >= -517664585) throw new IllegalStateException();
				if (!forceJavascriptFallback) {
					if (guard >= -517664585) throw new IllegalStateException();
					ColorDefinition.isOpenJs(url, 0, (byte) 23);
					return;
				}
			}
			if (Constants.OS_NAME.startsWith("mac")) {
				if (guard >= -517664585) return;
				ByPriceComparator.matches(url, 1, customURL, (byte) -68);
				return;
			}
			ColorDefinition.isOpenJs(url, 2, (byte) 16);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eb.q(" + ')');
		}
	}

	public byte[] getBytes(int guard) {
		try {
			return data;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eb.o(" + ')');
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isReady(int guard) {
		try {
			return loaded;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eb.m(" + ')');
		}
	}

	public byte[] getPayload() {
		return data;
	}

	public byte[] getBuffer() {
		return data;
	}

	BrowserOpener(URL url) {
		try {
			this.url = url;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eb.<init>(" + ')');
		}
	}

	static final void prepareState(int first, int second, int third, int fourth, byte guard) {
		try {
			ClientState.applyState(-907670239);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "eb.gx(" + ')');
		}
	}
}
