/*
 * Holds a static base directory and maps file names to File objects under it, checking on first
 * use that each file can be opened read-write. setDirectory or initDirectory must succeed before
 * getCacheFile, which otherwise throws. Resolved files are remembered in cacheMap so later lookups
 * skip the check.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public class FileCache {
   static final int SLOT_BYTES = 24;
   static File directory;
   static Hashtable cacheMap;
   static boolean initialized = false;
   public static final int RETRY_COUNT = 5;
   public static final int MAX_ENTRIES = 64;
   static final int HEADER_SIZE = 8;

   /**
    * Throws if dir does not exist; directory is assigned even then, but initialized keeps its
    * earlier value.
    */
   static void setDirectory(File dir) {
      directory = dir;
      if(!directory.exists()) {
         throw new RuntimeException("");
      } else {
         initialized = true;
      }
   }

   /**
    * Same as setDirectory.
    */
   static void initDirectory(File dir) {
      directory = dir;
      if(!directory.exists()) {
         throw new RuntimeException("");
      } else {
         initialized = true;
      }
   }

   /**
    * Always throws Error, which the RuntimeException catch does not intercept, so instances are
    * never created.
    */
   FileCache() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fl.<init>(" + ')');
      }
   }

   /**
    * Returns the remembered File for name, or resolves it under directory and verifies it. Any
    * failure, including a missing parent directory, closes the file if open and throws a
    * RuntimeException without a cause. Nothing is cached then, so the next call retries.
    */
   static File getCacheFile(String name) {
      if(!initialized) {
         throw new RuntimeException("");
      } else {
         File cached = (File)cacheMap.get(name);
         if(null != cached) {
            return cached;
         } else {
            File file = new File(directory, name);
            RandomAccessFile access = null;

            int firstByte;
            try {
               if(!new File(file.getParent()).exists()) {
                  throw new RuntimeException("");
               }

               // rewrite the first byte to make sure the file is writable
               access = new RandomAccessFile(file, "rw");
               // On an empty file read returns -1, and write keeps only its low 8 bits, so the
               // file gains one byte of 0xFF.
               firstByte = access.read();
               access.seek(0L);
               access.write(firstByte);
               access.seek(0L);
               access.close();
               cacheMap.put(name, file);
            } catch (Exception e) {
               try {
                  if(null != access) {
                     access.close();
                     Object released = null;
                  }
               } catch (Exception ignored) {
                  ;
               }

               throw new RuntimeException();
            }

            return file;
         }
      }
   }

   static {
      cacheMap = new Hashtable(16);
   }
}
