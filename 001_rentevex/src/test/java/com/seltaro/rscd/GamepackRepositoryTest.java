package com.seltaro.rscd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import worldserver.WorldServer;

class GamepackRepositoryTest {

    private static final String TOKEN = "abcdefghijklmnopqrstuvwxyz012345";

    @TempDir
    Path dir;

    /** Serves the page and a jar through two proxies, runs main in dir and returns its output. */
    private String run(String token) throws Exception {
        Files.writeString(dir.resolve("jav_config.ws"), "title=World\ninitial_jar=gamepack.jar\nparam=25=" + token + "\n");
        Files.write(dir.resolve("gamepack.jar"), new byte[] { 'P', 'K', 3, 4, 1, 2 });
        HttpServer server = WorldServer.start(dir, 0);
        try {
            String proxy = "127.0.0.1:" + server.getAddress().getPort() + "\n";
            Files.writeString(dir.resolve("proxy.txt"), proxy + proxy);
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), GamepackRepository.class.getName())
                    .directory(dir.toFile()).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes());
            assertEquals(0, process.waitFor(), out);
            return out;
        } finally {
            server.stop(0);
        }
    }

    @Test
    void keepsOneCopyOfTheJar() throws Exception {
        String out = run(TOKEN);
        assertEquals("Found: " + TOKEN + "\nDone!\n", out.replace("\r", ""));
        Path repository = dir.resolve("repository");
        assertArrayEquals(Files.readAllBytes(dir.resolve("gamepack.jar")), Files.readAllBytes(repository.resolve(TOKEN + ".jar")));
        assertEquals(Files.readString(dir.resolve("jav_config.ws")), Files.readString(repository.resolve(TOKEN + ".txt")));
    }

    @Test
    void skipsATokenHoldingAStar() throws Exception {
        String out = run("abcdefghijklmn*pqrstuvwxyz012345");
        assertFalse(out.contains("Found"), out);
        assertTrue(out.contains("Done!"), out);
        assertFalse(Files.exists(dir.resolve("repository")));
    }
}
