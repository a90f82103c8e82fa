package com.seltaro.rscd;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The HTTP proxies that the gamepack workers fetch through, read from a file with one
 * {@code host:port} a line.
 */
public class ProxyList {

    /**
     * One HTTP proxy.
     */
    public static final class ProxyEndpoint {

        private final String host;
        private final int port;

        public ProxyEndpoint(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public Proxy toHttpProxy() {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        }
    }

    private static final List<ProxyEndpoint> proxies = new ArrayList<>();

    /**
     * Reads the proxies from the file; blank lines are skipped.
     */
    public static void load(String file) throws IOException {
        proxies.clear();
        for (String line : Files.readAllLines(Paths.get(file))) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            int colon = line.lastIndexOf(':');
            proxies.add(new ProxyEndpoint(line.substring(0, colon), Integer.parseInt(line.substring(colon + 1))));
        }
    }

    public static List<ProxyEndpoint> getProxies() {
        return Collections.unmodifiableList(proxies);
    }
}
