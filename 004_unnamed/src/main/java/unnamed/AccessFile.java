/*
 * Wraps a RandomAccessFile with a size cap and a cursor (position), so callers can read, write and
 * seek through one object while writes past the cap fail. The constructor opens the file, deletes
 * any existing file larger than the cap, and rewinds to offset 0. Reads and writes advance
 * position by the bytes actually moved, and seek sets it directly. length and position are kept in
 * scaled form: getLength and getPosition apply the same factors that the overflow checks in the
 * write methods use. Every close path sets file to null, so a later close or finalizer does
 * nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

import net.runelite.rs.api.RSFileOnDisk;

public final class AccessFile implements RSFileOnDisk {

   /**
    * Set to null by every close path; each close and finalize method checks for null first, so
    * closing twice is harmless.
    */
   RandomAccessFile file;
   /**
    * Maximum allowed file size, stored scaled; getLength recovers the byte count, and the write
    * checks multiply by the same factor.
    */
   final long length;
   /**
    * Current byte offset, stored scaled; reads, writes and seek in this class update it alongside
    * the RandomAccessFile pointer.
    */
   long position;


   /**
    * If writing len bytes from the current position would go past the cap, it writes one byte of
    * value 1 at the cap offset and throws EOFException without writing the data. For example, with
    * cap 100, position 98 and len 3, 98 + 3 = 101 > 100, so the write fails. When check equals a
    * fixed value, IllegalStateException is thrown instead.
    */
   public final void writeChecked(byte[] b, int off, int len, int check) throws IOException {
      try {
         if(len + this.position * 253746605088017275L > 3349439872542127423L * this.length) {
            if(check == 418876616) {
               throw new IllegalStateException();
            } else {
               this.file.seek(this.length * 3349439872542127423L);
               this.file.write(1);
               throw new EOFException();
            }
         } else {
            this.file.write(b, off, len);
            this.position += -3075662255856116813L * len;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.o(" + ')');
      }
   }

   /**
    * RandomAccessFile.read returns -1 at end of file and may return 0; in both cases position is
    * left unchanged.
    */
   public final int read(byte[] dst, int off, int len) throws IOException {
      int read = this.file.read(dst, off, len);
      if(read > 0) {
         this.position += -3075662255856116813L * read;
      }

      return read;
   }

   /**
    * If the object is collected while the file is still open, this closes it without syncing.
    */
   @Override
   protected void finalize() throws Throwable {
      try {
         if(null != this.file) {
            System.out.println("");
            this.closeWithFlag(-1767391731);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.finalize(" + ')');
      }
   }

   public final int readTracked(byte[] b, int off, int len) throws IOException {
      int read = this.file.read(b, off, len);
      if(read > 0) {
         this.position += -3075662255856116813L * read;
      }

      return read;
   }

   /**
    * With sync set, the descriptor is forced to the device before closing; a SyncFailedException
    * is swallowed so the close still happens. A guard of 0 throws before anything is closed.
    */
   public final void close(boolean sync, byte guard) throws IOException {
      try {
         if(null != this.file) {
            if(guard == 0) {
               throw new IllegalStateException();
            }

            if(sync) {
               try {
                  this.file.getFD().sync();
               } catch (SyncFailedException ex) {
                  ;
               }
            }

            this.file.close();
            this.file = null;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.j(" + ')');
      }
   }

   /**
    * Returns the real size on disk, which can differ from the cap that getLength reports.
    */
   public final long getLengthChecked(int check) throws IOException {
      try {
         return this.file.length();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.p(" + ')');
      }
   }

   public final int readChecked(byte[] b, int off, int len, int check) throws IOException {
      try {
         int result = this.file.read(b, off, len);
         if(result > 0) {
            if(check != -1991806699) {
               throw new IllegalStateException();
            }
            this.position += -3075662255856116813L * result;
         }
         return result;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.g(" + ')');
      }
   }

   protected void finalizeFirst() throws Throwable {
      if(null != this.file) {
         System.out.println("");
         this.closeWithFlag(954083867);
      }

   }

   protected void finalizeSecond() throws Throwable {
      if(null != this.file) {
         System.out.println("");
         this.closeWithFlag(-687531672);
      }

   }

   protected void finalizeThird() throws Throwable {
      if(null != this.file) {
         System.out.println("");
         this.closeWithFlag(1181265642);
      }

   }

   /**
    * guard is ignored; the fixed non-zero byte passes close's guard, so this always closes without
    * syncing.
    */
   public final void closeWithFlag(int guard) throws IOException {
      try {
         this.close(false, (byte)-19);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.q(" + ')');
      }
   }

   public final void writeRaw(byte[] src, int offset, int len) throws IOException {
      if(len + this.position * 253746605088017275L > 3349439872542127423L * this.length) {
         this.file.seek(this.length * 3349439872542127423L);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(src, offset, len);
         this.position += -3075662255856116813L * len;
      }
   }

   public final void writeSegment(byte[] b, int off, int len) throws IOException {
      if(len + this.position * 253746605088017275L > 3349439872542127423L * this.length) {
         this.file.seek(this.length * 3349439872542127423L);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(b, off, len);
         this.position += -3075662255856116813L * len;
      }
   }

   /**
    * A maxLength of -1 means no cap. An existing file longer than the cap is deleted first, so it
    * reopens empty.
    */
   public AccessFile(File diskFile, String mode, long maxLength) throws IOException {
      try {
         if(maxLength == -1L) {
            maxLength = Long.MAX_VALUE;
         }

         if(diskFile.length() > maxLength) {
            diskFile.delete();
         }

         this.file = new RandomAccessFile(diskFile, mode);
         this.length = maxLength * 5824999636415363775L;
         this.position = 0L;
         // rewrite the first byte in place when the file is writable
         int first = this.file.read();
         // read returns -1 on an empty file, so nothing is rewritten then; in mode "r" a write
         // would fail, hence the mode test.
         if(-1 != first && !mode.equals("r")) {
            this.file.seek(0L);
            this.file.write(first);
         }

         // The read above moved the pointer to 1; rewinding keeps the pointer in step with the
         // position of 0 set earlier.
         this.file.seek(0L);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.<init>(" + ')');
      }
   }

   /**
    * No bounds check is done here; a position beyond the cap is only rejected by the next write.
    */
   final void seek(long pos) throws IOException {
      try {
         this.file.seek(pos);
         this.position = pos * -3075662255856116813L;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "my.m(" + ')');
      }
   }

   public final void closeNoSync() throws IOException {
      this.close(false, (byte)-28);
   }

   public final void writeData(byte[] b, int off, int len) throws IOException {
      if(len + this.position * 253746605088017275L > 3349439872542127423L * this.length) {
         this.file.seek(this.length * 3349439872542127423L);
         this.file.write(1);
         throw new EOFException();
      } else {
         this.file.write(b, off, len);
         this.position += -3075662255856116813L * len;
      }
   }

   public final void closeAndSync(boolean sync) throws IOException {
      if(null != this.file) {
         if(sync) {
            try {
               this.file.getFD().sync();
            } catch (SyncFailedException ex) {
               ;
            }
         }

         this.file.close();
         this.file = null;
      }
   }

   public final void closeWithSync(boolean syncFd) throws IOException {
      if(null != this.file) {
         if(syncFd) {
            try {
               this.file.getFD().sync();
            } catch (SyncFailedException ex) {
               ;
            }
         }

         this.file.close();
         this.file = null;
      }
   }

   public final int readCounted(byte[] b, int off, int len) throws IOException {
      int read = this.file.read(b, off, len);
      if(read > 0) {
         this.position += -3075662255856116813L * read;
      }

      return read;
   }

   protected void finalizeFourth() throws Throwable {
      if(null != this.file) {
         System.out.println("");
         this.closeWithFlag(-632641349);
      }

   }

   @Override
   public RandomAccessFile getFile() {
      return this.file;
   }

   /**
    * Multiplies the stored length back to the byte cap that was passed to the constructor.
    */
   public long getLength() {
      return this.length * 3349439872542127423L;
   }

   /**
    * Multiplies the stored position back to a byte offset; writes compare this same product
    * against the cap.
    */
   public long getPosition() {
      return this.position * 253746605088017275L;
   }
}
