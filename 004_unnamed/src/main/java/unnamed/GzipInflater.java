/*
 * Decompresses a gzip-framed payload held in a PacketBuffer into an array supplied by the caller.
 * The payload is expected at the buffer's current position and must run to the end of the data
 * array. The 10-byte header and 8-byte trailer are skipped by offset arithmetic, and the deflate
 * body goes to a raw (nowrap) Inflater that is created on first use and reset after every call,
 * success or failure, so one instance can be reused. Input without the gzip magic bytes throws
 * RuntimeException.
 */
package unnamed;

import java.util.zip.Inflater;

public class GzipInflater {

   static final int DEFAULT_FLAG = 1;

   public static final int DEFAULT_LIMIT = 91;

   /**
    * Stays null until the first input with valid magic; nowrap mode is used because the gzip
    * framing is skipped by hand, not parsed by Inflater.
    */
   Inflater inflater;

   public GzipInflater() {
      this.initDefaults();
   }

   public void inflateChecked(PacketBuffer buffer, byte[] dst, int guard) {
      try {
         // 31, -117 is the gzip magic; the 10-byte header and the 8-byte trailer are skipped
         if(31 == buffer.data[buffer.position * -1437110173]) {
            // The guard must be above a fixed threshold, otherwise IllegalStateException is thrown
            // before any decompression.
            if(guard <= 1690091623) {
               throw new IllegalStateException();
            }

            if(buffer.data[1 + buffer.position * -1437110173] == -117) {
               if(this.inflater == null) {
                  if(guard <= 1690091623) {
                     throw new IllegalStateException();
                  }

                  this.inflater = new Inflater(true);
               }

               try {
                  // Input starts 10 bytes past the position and stops 8 bytes before the array
                  // end; for a 50-byte array at position 0, that gives offset 10 and length 32.
                  this.inflater.setInput(buffer.data, 10 + buffer.position * -1437110173, buffer.data.length - (8 + (10 + -1437110173 * buffer.position)));
                  // Fills at most dst.length bytes and the count is discarded, so the caller must
                  // size dst to the expected uncompressed length.
                  this.inflater.inflate(dst);
               } catch (Exception ex) {
                  // Resetting before rethrowing leaves the shared inflater usable for the next
                  // call.
                  this.inflater.reset();
                  throw new RuntimeException("");
               }

               this.inflater.reset();
               return;
            }

            if(guard <= 1690091623) {
               throw new IllegalStateException();
            }
         }

         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mu.m(" + ')');
      }
   }

   GzipInflater(int flag, int limit, int maxLimit) {
      this.initWithLimits(flag, limit, maxLimit);
   }

   /**
    * Same steps as inflateChecked without the guard checks.
    */
   public void inflate(PacketBuffer buffer, byte[] dst) {
      if(31 == buffer.data[buffer.position * -1437110173] && buffer.data[1 + buffer.position * -1437110173] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            this.inflater.setInput(buffer.data, 10 + buffer.position * -1437110173, buffer.data.length - (8 + (10 + -1437110173 * buffer.position)));
            this.inflater.inflate(dst);
         } catch (Exception ex) {
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   public void inflateGzip(PacketBuffer buffer, byte[] dst) {
      if(31 == buffer.data[buffer.position * -1437110173] && buffer.data[1 + buffer.position * -1437110173] == -117) {
         if(this.inflater == null) {
            this.inflater = new Inflater(true);
         }

         try {
            this.inflater.setInput(buffer.data, 10 + buffer.position * -1437110173, buffer.data.length - (8 + (10 + -1437110173 * buffer.position)));
            this.inflater.inflate(dst);
         } catch (Exception ex) {
            this.inflater.reset();
            throw new RuntimeException("");
         }

         this.inflater.reset();
      } else {
         throw new RuntimeException("");
      }
   }

   private void initDefaults() {
      try {
         this.initWithLimits(-1, 1000000, 1000000);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mu.<init>(" + ')');
      }
   }

   /**
    * The body is empty, so flag, limit and maxLimit have no effect.
    */
   private void initWithLimits(int flag, int limit, int maxLimit) {
      try {
         ;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "mu.<init>(" + ')');
      }
   }
}
