package unnamed;

public class ByPriceComparator implements java.util.Comparator {

	/**
	 * Opens url in a browser. With a method and the applet in a page (Constants.applet), the
	 * page's script function of that name is called with the url first. Otherwise, or when the
	 * page cannot run it, mode picks the launcher: 0 the Windows shell, 1 the Mac open command, 2
	 * xdg-open, any other the desktop browse action. Returns whether it was handed off.
	 */
	static boolean matches(String url, int mode, String method, byte guard) {
		if (method != null && Constants.applet != null) {
			try {
				BrowserScript.runScript(Constants.applet, method + "(\"" + url.replace("\"", "%22") + "\")", 0);
				return true;
			} catch (Throwable e) {
			}
		}
		try {
			if (mode == 0) {
				Runtime.getRuntime().exec(new String[] {"cmd", "/c", "start", "", url});
			} else if (mode == 1) {
				Runtime.getRuntime().exec(new String[] {"open", url});
			} else if (mode == 2) {
				Runtime.getRuntime().exec(new String[] {"xdg-open", url});
			} else {
				java.awt.Desktop.getDesktop().browse(new java.net.URI(url));
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Orders trading post trades (TradingPostEntry) by price each.
	 */
	@Override
	public int compare(Object first, Object second) {
		return Integer.compare(((TradingPostEntry) first).stats.price, ((TradingPostEntry) second).stats.price);
	}
}
