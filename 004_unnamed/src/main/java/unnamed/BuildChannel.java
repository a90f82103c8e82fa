/*
 * Defines four named build channels, each a label plus an id held in multiplied form. It also
 * resolves names to writable files in FileCache.directory, remembering each success in
 * FileCache.cacheMap so that a name is probed on disk only until it first works.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class BuildChannel {

    BuildChannel(String string, int i) {
        try {
            this.label = string;
            // The id is kept multiplied by a constant, so only LIVE, built with 0, holds its plain
            // value.
            this.id = i * -1052798311;
        } catch (RuntimeException runtimeexception) {
            throw IntegerCodec.wrapException(runtimeexception, "ij.<init>(" + ')');
        }
    }

    /**
     * The byte i matters only on the uninitialized, cache-hit, missing-parent and failure paths,
     * where -1 turns the outcome into an IllegalStateException.
     */
    static File openCacheFile(String string, byte i) {
        try {
            if (!FileCache.initialized) {
                if (i == -1)
                    throw new IllegalStateException();
                throw new RuntimeException("");
            }
            File cached = (File) FileCache.cacheMap.get(string);
            if (null != cached) {
                if (i == -1)
                    throw new IllegalStateException();
                return cached;
            }
            File file = new File(FileCache.directory, string);
            RandomAccessFile raf = null;
            try {
                // The parent directory must already exist; nothing here creates it.
                if (!new File(file.getParent()).exists()) {
                    if (i == -1)
                        throw new IllegalStateException();
                    throw new RuntimeException("");
                }
                // rewrite the first byte in place to check that the file is writable
                raf = new RandomAccessFile(file, "rw");
                // On an empty file read() returns -1 and write keeps only its low eight bits, so
                // the probe leaves a one-byte file.
                int b = raf.read();
                raf.seek(0L);
                raf.write(b);
                raf.seek(0L);
                raf.close();
                // Only a name that passed the probe is remembered; a failed one is probed again
                // next time.
                FileCache.cacheMap.put(string, file);
                return file;
            } catch (Exception ioexception) {
                try {
                    if (null != raf) {
                        if (i == -1)
                            throw new IllegalStateException();
                        raf.close();
                        raf = null;
                    }
                } catch (Exception exceptionTwo) {
                }
                // Any open or I/O failure ends here after the handle is closed, and the outer
                // catch wraps it with the method tag.
                throw new RuntimeException();
            }
        } catch (RuntimeException runtimeexception) {
            throw IntegerCodec.wrapException(runtimeexception, "ij.o(" + ')');
        }
    }

    public static final BuildChannel LIVE = new BuildChannel("LIVE", 0);
    public static final BuildChannel RC = new BuildChannel("RC", 1);
    public static final BuildChannel WIP = new BuildChannel("WIP", 2);
    public static final BuildChannel BUILDLIVE = new BuildChannel("BUILDLIVE", 3);

    public final String label;
    public final int id;

    static Handler handler;

    /**
     * Returns every Category constant; the int argument is never read.
     */
    public static Category[] values(int i) {
        try {
            return Category.values();
        } catch (RuntimeException runtimeexception) {
            throw IntegerCodec.wrapException(runtimeexception, "ij.m(" + ')');
        }
    }
}
