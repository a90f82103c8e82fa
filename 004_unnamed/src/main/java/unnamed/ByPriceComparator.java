package unnamed;

import java.awt.Desktop;
import java.net.URI;

public class ByPriceComparator {

	/**
	 * Opens url in a browser: mode 0 through the Windows shell, 1 through the Mac open command, 2
	 * through xdg-open, any other through the desktop browse action. Returns whether it was handed
	 * off.
	 */
	static boolean matches(String url, int mode, String method, byte guard) {
		try {
			if (mode == 0) {
				Runtime.getRuntime().exec(new String[] {"cmd", "/c", "start", "", url});
			} else if (mode == 1) {
				Runtime.getRuntime().exec(new String[] {"open", url});
			} else if (mode == 2) {
				Runtime.getRuntime().exec(new String[] {"xdg-open", url});
			} else {
				Desktop.getDesktop().browse(new URI(url));
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
