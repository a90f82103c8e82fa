package com.seltaro.rscd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.bind.DatatypeConverter;

public class GamepackRepository {

    /**
     * Creates low priority daemon threads for the download workers.
     */
    private final static class WorkerFactory implements ThreadFactory {

        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // The counter gives each worker a distinct name, starting at GamepackWorker-#1.
            Thread thread = new Thread(r, "GamepackWorker-#" + counter.incrementAndGet());
            thread.setPriority(Thread.MIN_PRIORITY);
            // Daemon threads do not keep the JVM alive once main has finished.
            thread.setDaemon(true);
            return thread;
        }
    }
    /**
     * The RuneScape worlds to read the parameters page and gamepack from.
     */
    private static final int[] WORLDS = { 1, 5, 7, 13, 15 };

    public static void main(String[] args) throws IOException, InterruptedException {
        // Load all the proxies.
        ProxyList.load("proxy.txt");

        // Create an executor to download the files.
        ExecutorService service = Executors.newCachedThreadPool(new WorkerFactory());

        // Start downloading the jars.
        Map<String, String> keys = new ConcurrentHashMap<>();
        AtomicInteger numVisited = new AtomicInteger();
        for (ProxyList.ProxyEndpoint proxy : ProxyList.getProxies()) {
            service.execute(() -> {
                try {
                    // Gather a random RuneScape world to read the pages frm.
                    int randomWorld = WORLDS[(int) (Math.random() * WORLDS.length)];

                    Proxy httpProxy = proxy.toHttpProxy();

                    // Read the parameters page.
                    String page = readWebPage(httpProxy, "http://world" + randomWorld + ".runescape.com/k=5/jav_config.ws");

                    // Load the parameters and information about the gamepack.
                    String jarName = null;
                    String packName = null;

                    // Read the lines.
                    String[] lines = page.split("\\n");
                    for (String line : lines) {
                        if (line.startsWith("initial_jar=")) {
                            jarName = line.substring(("initial_jar=").length());
                        }
                        // Only a parameter whose whole value is a single 32-character token of
                        // letters, digits, '-', '_' or '*' is taken as the pack name; if several
                        // lines match, the last one wins.
                        if (line.matches("param=\\d+=\\b([a-zA-Z0-9-_*]{32})\\b")) {
                            // The second '=' is searched from index 6, past "param=", so
                            // "param=12=<token>" yields only the 32-character token.
                            packName = line.substring(line.indexOf('=', 6) + 1);
                        }
                    }

                    // A page lacking either value, or a token containing '*', is skipped without
                    // downloading the jar.
                    if (jarName == null || packName == null || packName.contains("*")) {
                        return;
                    }

                    // This counts pages that gave usable names, even if the jar download below
                    // then fails.
                    numVisited.getAndIncrement();

                    // Download the gamepack.
                    byte[] gamepack = downloadUrl(httpProxy, "http://world" + randomWorld + ".runescape.com/k=5/" + jarName);

                    // If the md5 of this gamepack is new awesome!
                    String checksum = md5(gamepack);
                    // putIfAbsent is atomic, so when several proxies fetch the same gamepack, only
                    // the first thread to report a checksum writes the files and later duplicates
                    // are dropped.
                    if (keys.putIfAbsent(checksum, jarName) == null) {
                        writeFile(packName + ".txt", page.getBytes());
                        writeFile(packName + ".jar", gamepack);
                        System.out.println("Found: " + packName);
                    }
                } catch (Throwable e) {
                    // Failed proxies and pages are skipped.
                }
            });
        }

        // Wait up to an hour for the downloads to finish.
        service.shutdown();
        // The result of the wait is not checked; because the workers are daemon threads, any still
        // running when main returns are stopped with the JVM.
        service.awaitTermination(1, TimeUnit.HOURS);
        System.out.println("Done!");
    }

    private static void writeFile(String name, byte[] content) throws IOException {
        File file = new File("repository/" + name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // CREATE with TRUNCATE_EXISTING makes a new file or replaces an existing file's contents
        // entirely.
        Files.write(file.toPath(), content, StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.CREATE);
    }

    public static String readWebPage(Proxy proxy, String address) throws IOException {
        // Bytes are decoded with the platform default charset.
        return new String(downloadUrl(proxy, address));
    }

    private static byte[] downloadUrl(Proxy proxy, String address) throws IOException {
        URL url = new URL(address);
        // A null proxy connects directly.
        URLConnection connection = proxy == null ? url.openConnection() : url.openConnection(proxy);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            while (true) {
                int numRead = in.read(buffer);
                if (numRead == -1) {
                    break;
                }
                bos.write(buffer, 0, numRead);
            }
            return bos.toByteArray();
        }
    }

    /**
     * Generates an MD5 for the input.
     *
     * @param data The input that will be used to create an MD5.
     * @return The md5 as a hexadecimal {@link java.lang.String}.
     * @throws NoSuchAlgorithmException
     */
    private static String md5(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digset = md.digest(data);
        // The 16-byte digest becomes 32 uppercase hex characters, which serve as the deduplication
        // key.
        return DatatypeConverter.printHexBinary(digset);
    }
}
