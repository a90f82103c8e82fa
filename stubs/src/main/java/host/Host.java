package host;

import gameserver.GameServer;
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.hooks.Callbacks;
import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSMainBufferProvider;

/**
 * A stand-in for the client host, which no registry serves. It loads the client class
 * {@code unnamed.client} by name into a window, gives it its applet parameters and the host's hooks
 * (drawing its frames into the window, logging its events, passing the mouse wheel through), and
 * calls init and start; nothing more.
 *
 * <pre>java -cp stubs.jar host.Host CLASSPATH HOST PORT CACHE [USERNAME PASSWORD]</pre>
 *
 * CLASSPATH holds the client and its libraries (entries split by the path separator, a trailing
 * {@code *} standing for a folder's jars). The parameters point the client at HOST: "address" is
 * HOST, "cache" the cache folder CACHE, "environment" 1 and "world" PORT - 40000, for the client
 * dials the world's game server at 40000 + world in that environment. "modulus" is the stand-in game
 * server's RSA modulus (gameserver.GameServer.MODULUS, hex), which the client's login block is
 * sealed with; with USERNAME and PASSWORD, "username" and "password" have the client log in from
 * the title screen. "worldlist" is the world list's address, the stand-in game server's
 * {@code http://HOST:PORT/worldlist}.
 */
public final class Host implements AppletStub, Callbacks {
	final Map<String, String> parameters;
	final Frame frame = new Frame("client");
	Applet applet;

	public Host(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	/** Loads the client from loader into the window, hands it this host and starts it. */
	public Applet open(ClassLoader loader) throws ReflectiveOperationException {
		applet = (Applet) loader.loadClass("unnamed.client").getDeclaredConstructor().newInstance();
		applet.setStub(this);
		((RSClient) applet).setCallbacks(this);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				close();
			}
		});
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return applet;
	}

	/** Stops and destroys the client and closes the window. */
	public void close() {
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	@Override
	public String getParameter(String name) {
		return parameters.get(name);
	}

	@Override
	public boolean isActive() {
		return frame.isVisible();
	}

	@Override
	public URL getDocumentBase() {
		return getCodeBase();
	}

	@Override
	public URL getCodeBase() {
		try {
			return new URL("http://" + parameters.get("address") + "/");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public AppletContext getAppletContext() {
		return null;
	}

	@Override
	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	@Override
	public void post(Object event) {
		System.out.println("event " + event.getClass().getSimpleName());
	}

	@Override
	public void draw(RSMainBufferProvider provider, Graphics graphics, int x, int y) {
		if (graphics != null) {
			graphics.drawImage(provider.getImage(), x, y, null);
		}
	}

	@Override
	public MouseWheelEvent mouseWheelMoved(MouseWheelEvent event) {
		return event;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 4 && args.length != 6) {
			System.err.println("usage: host.Host CLASSPATH HOST PORT CACHE [USERNAME PASSWORD]");
			System.exit(2);
		}
		List<URL> urls = new ArrayList<>();
		for (String entry : args[0].split(File.pathSeparator)) {
			if (entry.endsWith("*")) {
				File[] jars = new File(entry.substring(0, entry.length() - 1)).listFiles((dir, name) -> name.endsWith(".jar"));
				for (File jar : jars != null ? jars : new File[0]) {
					urls.add(jar.toURI().toURL());
				}
			} else {
				urls.add(new File(entry).toURI().toURL());
			}
		}
		Map<String, String> parameters = new HashMap<>(Map.of("address", args[1], "world", String.valueOf(Integer.parseInt(args[2]) - 40000), "environment", "1", "cache", args[3], "modulus", GameServer.MODULUS.toString(16)));
		parameters.put("worldlist", "http://" + args[1] + ":" + args[2] + "/worldlist");
		if (args.length == 6) {
			parameters.put("username", args[4]);
			parameters.put("password", args[5]);
		}
		new Host(parameters).open(new URLClassLoader(urls.toArray(new URL[0]), Host.class.getClassLoader()));
	}
}
