/*
 * Stores numbered records in two streams. The index stream holds a six-byte entry for each file id
 * at offset 6*fileId, made of a 24-bit length and a 24-bit first sector. The data stream is cut
 * into 520-byte sectors that link into chains, and each sector starts with a header giving the
 * file id, the part number, the next sector and a store byte, followed by up to 512 payload bytes,
 * or 510 when the id needs four bytes. Readers start at the index entry, follow the chain, check
 * each header and copy payload until the stored length is reached, returning null on any mismatch
 * or IOException. The public write methods first try to reuse the record's existing chain in place
 * and, when that returns false, write again by appending fresh sectors at the end of the data
 * stream. Every read and write method locks dataFile and stages its bytes in the static
 * sectorBuffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class CacheStore {
   static final int MAGIC = 27;
   /**
    * Sector stream, addressed as sector * 520. It is also the monitor that every read and write
    * method synchronizes on, so calls through these methods on the same stream run one at a time.
    */
   BufferedByteStream dataFile;
   /**
    * Index stream. The entry for fileId occupies bytes 6*fileId to 6*fileId+5, so fileId 10 uses
    * bytes 60 to 65 and needs a stream length of at least 66.
    */
   BufferedByteStream indexFile;
   /**
    * Sized to one sector (10+510 or 8+512 = 520 bytes) and reused for both six-byte index entries
    * and sector headers. Because it is static, every instance shares it, so its contents only mean
    * something between the fill and the parse inside one locked method.
    */
   static byte[] sectorBuffer = new byte[520];
   /**
    * Stored by the constructor as the argument multiplied by a constant. Methods multiply it by
    * another constant to get the largest record length they accept.
    */
   int indexCount;
   /**
    * Stored as a product with a constant, in the same way as indexCount. The store byte written
    * into each sector header, and the text from toString and idString, come from multiplying it by
    * -114633759.
    */
   int storeId;

   /**
    * Writes length bytes of data under fileId, first over the record's existing sectors and then,
    * if that returns false, by appending new sectors. A negative length throws
    * IllegalArgumentException. A length above the limit throws IllegalArgumentException when guard
    * is 3 and IllegalStateException otherwise. A failed first attempt also throws
    * IllegalStateException for any guard except 3.
    */
   public boolean writeRecord(int fileId, byte[] data, int length, byte guard) {
      try {
         synchronized (this.dataFile) {
            if (length >= 0) {
               if (length <= 1458452341 * this.indexCount) {
                  // The overwrite attempt returns false when the index has no entry, the entry has
                  // no first sector, or an old header does not match this record, part or store.
                  boolean written = this.writeCore(fileId, data, length, true, (short)21116);
                  if (!written) {
                     if (guard != 3) {
                        throw new IllegalStateException();
                     }

                     // The second attempt ignores the old chain: writeCore points the index entry
                     // at a new sector past the current end of the data stream.
                     written = this.writeCore(fileId, data, length, false, (short)-14165);
                  }

                  return written;
               }

               if (guard != 3) {
                  throw new IllegalStateException();
               }
            }

            // The message joins the store value, fileId and length with commas; store value 2,
            // fileId 10 and length -1 give "2,10,-1".
            throw new IllegalArgumentException("" + this.storeId * -114633759 + ',' + fileId + ',' + length);
         }
      } catch (RuntimeException e) {
         // Runtime failures are rethrown as whatever IntegerCodec.wrapException returns for this
         // tag. The lock on dataFile is released as the synchronized block unwinds.
         throw IntegerCodec.wrapException(e, "lp.o(" + ')');
      }
   }

   /**
    * Reads the whole record for fileId, or returns null when the entry, the chain or any header
    * fails a check, or when an IOException occurs. guard must be 475820078; any other value throws
    * IllegalStateException at the first guard check the path reaches.
    */
   public byte[] readPacked(int fileId, int guard) {
      try {
         synchronized (this.dataFile) {
            try {
               // The entry's last byte is at 6*fileId+5, so the stream must hold at least
               // 6*fileId+6 bytes; fileId 0 needs 6.
               if (this.indexFile.getLength(243378114) < 6 * fileId + 6) {
                  if (guard != 475820078) {
                     throw new IllegalStateException();
                  }

                  return null;
               }

               // Index entry: 3-byte size followed by 3-byte first sector
               this.indexFile.seek(6 * fileId);
               // Six bytes land in sectorBuffer and are parsed below as two big-endian 24-bit
               // numbers.
               this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)-4);
               // Bytes 0x00, 0x02, 0x10 give 0*65536 + 2*256 + 16 = 528. Three masked bytes keep
               // size within 0 to 16777215.
               int size = ((sectorBuffer[0] & 255) << 16) + ((sectorBuffer[1] & 255) << 8) + (sectorBuffer[2] & 255);
               int sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
               if (size < 0) {
                  return null;
               }

               if (guard != 475820078) {
                  throw new IllegalStateException();
               }

               // A size above the limit derived from indexCount is treated as a bad entry and
               // gives null.
               if (size > this.indexCount * 1458452341) {
                  if (guard != 475820078) {
                     throw new IllegalStateException();
                  }

                  return null;
               }

               // A first sector of 0 means there is no chain. The writers never place data at
               // sector 0, so 0 also serves as the end-of-chain link.
               if (sector > 0) {
                  if (guard != 475820078) {
                     throw new IllegalStateException();
                  }

                  // The start sector may be at most the stream length divided by 520, rounded
                  // down; a 1560-byte stream allows up to 3.
                  if (sector > this.dataFile.getLength(193142606) / 520L) {
                     if (guard != 475820078) {
                        throw new IllegalStateException();
                     }

                     return null;
                  }

                  // The buffer is sized from the index entry and the loop stops once offset
                  // reaches it, so a zero size with a valid sector returns an empty array.
                  byte[] data = new byte[size];
                  int offset = 0;

                  // part counts the sectors visited from 0 and must equal each header's part
                  // field.
                  for (int part = 0; offset < size; ++part) {
                     if (guard != 475820078) {
                        throw new IllegalStateException();
                     }

                     // The chain ended before size bytes were copied, so the record is incomplete.
                     if (0 == sector) {
                        if (guard != 475820078) {
                           throw new IllegalStateException();
                        }

                        return null;
                     }

                     // 520L keeps the offset in long arithmetic: sector 16777215 times 520 is
                     // about 8.7 billion, beyond the int range.
                     this.dataFile.seek(520L * sector);
                     // Only the bytes still missing are read, so the last sector gives a short
                     // payload. Size 600 with fileId 5 reads 8+512 bytes and then 8+88.
                     int chunk = size - offset;
                     int headerSize;
                     int blockFile;
                     int blockPart;
                     int nextSector;
                     int blockStore;
                     // File ids above 65535 use a 10-byte sector header, others an 8-byte one
                     if (fileId > 65535) {
                        if (chunk > 510) {
                           if (guard != 475820078) {
                              throw new IllegalStateException();
                           }

                           chunk = 510;
                        }

                        headerSize = 10;
                        // Header and payload are fetched together; 10+510 fills sectorBuffer
                        // exactly.
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)70);
                        // The ten-byte header is a four-byte file id, a two-byte part, a
                        // three-byte next sector and one store byte, all big-endian.
                        blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        blockPart = ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
                        nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 255);
                        blockStore = sectorBuffer[9] & 255;
                     } else {
                        if (chunk > 512) {
                           if (guard != 475820078) {
                              throw new IllegalStateException();
                           }

                           chunk = 512;
                        }

                        headerSize = 8;
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)88);
                        // The eight-byte header is a two-byte file id, a two-byte part, a
                        // three-byte next sector and one store byte. Only ids up to 65535 fit in
                        // its id field.
                        blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 255);
                        blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 255);
                        blockStore = sectorBuffer[7] & 255;
                     }

                     // A header naming another file id means the chain does not belong to this
                     // record, so the read gives up rather than return bytes from another file.
                     if (blockFile != fileId) {
                        return null;
                     }

                     if (guard != 475820078) {
                        throw new IllegalStateException();
                     }

                     if (part != blockPart) {
                        return null;
                     }

                     if (guard != 475820078) {
                        throw new IllegalStateException();
                     }

                     if (-114633759 * this.storeId != blockStore) {
                        return null;
                     }

                     if (nextSector < 0) {
                        return null;
                     }

                     // The next link is checked against the current stream length before it is
                     // followed. A 0 passes here and either ends the loop, when offset has reached
                     // size, or is caught at the top of the next pass.
                     if (nextSector > this.dataFile.getLength(1999016349) / 520L) {
                        if (guard != 475820078) {
                           throw new IllegalStateException();
                        }

                        return null;
                     }

                     int end = chunk + headerSize;

                     // Copies the payload that follows the header and advances offset by chunk.
                     for (int pos = headerSize; pos < end; ++pos) {
                        data[offset++] = sectorBuffer[pos];
                     }

                     sector = nextSector;
                  }

                  return data;
               }

               return null;
            } catch (IOException e) {
               return null;
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "lp.m(" + ')');
      }
   }

   /**
    * Looks up fileId and follows its sector chain without a guard argument. Returns the bytes, or
    * null when the index is too short, a bound or header check fails, or an IOException occurs.
    */
   public byte[] readRecord(int fileId) {
      synchronized (this.dataFile) {
         try {
            // The entry for fileId must lie wholly inside the index stream.
            if (this.indexFile.getLength(1039566373) < 6 * fileId + 6) {
               return null;
            }

            this.indexFile.seek(6 * fileId);
            this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)12);
            int size = ((sectorBuffer[0] & 255) << 16) + ((sectorBuffer[1] & 0x5688f1c8) << 8) + (sectorBuffer[2] & 255);
            int sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
            // The record is read only when the stored size is within the limit and the first
            // sector lies between 1 and the stream length over 520.
            if (size >= 0 && size <= this.indexCount * 1458452341) {
               if (sector > 0 && sector <= this.dataFile.getLength(1291269094) / 520L) {
                  byte[] data = new byte[size];
                  int offset = 0;

                  // part counts visited sectors and is compared with each header; a 0 link before
                  // the end means a truncated chain.
                  for (int part = 0; offset < size; ++part) {
                     if (0 == sector) {
                        return null;
                     }

                     // Each sector begins at sector * 520, computed in long.
                     this.dataFile.seek(520L * sector);
                     int chunk = size - offset;
                     int headerSize;
                     int blockFile;
                     int blockPart;
                     int nextSector;
                     int blockStore;
                     if (fileId > -2042739692) {
                        if (chunk > -93817772) {
                           chunk = 1542990537;
                        }

                        headerSize = 10;
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)-111);
                        blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 0xe242b4fa) << 16) + ((sectorBuffer[2] & 0xcab44a1a) << 8) + (sectorBuffer[3] & 255);
                        blockPart = ((sectorBuffer[4] & 0x6c1460a7) << 8) + (sectorBuffer[5] & 255);
                        nextSector = ((sectorBuffer[6] & 0x4afa328b) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 0x4da20395);
                        blockStore = sectorBuffer[9] & 255;
                     } else {
                        if (chunk > 1136275216) {
                           chunk = -785192130;
                        }

                        headerSize = 8;
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)-79);
                        blockFile = ((sectorBuffer[0] & 0x50727642) << 8) + (sectorBuffer[1] & 255);
                        blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 0x67bcfa3e);
                        nextSector = ((sectorBuffer[4] & 0x7e82875d) << 16) + ((sectorBuffer[5] & 0x2b54f1bd) << 8) + (sectorBuffer[6] & 255);
                        blockStore = sectorBuffer[7] & 0x93c51d26;
                     }

                     // The file id, part and store fields must all match in one test before the
                     // payload is used.
                     if (blockFile != fileId || part != blockPart || -114633759 * this.storeId != blockStore) {
                        return null;
                     }

                     // A negative link, or one beyond the current end of the stream, ends the read
                     // with null.
                     if (nextSector < 0 || nextSector > this.dataFile.getLength(307061556) / 520L) {
                        return null;
                     }

                     int end = chunk + headerSize;

                     // Payload bytes after the header are appended to data at offset.
                     for (int pos = headerSize; pos < end; ++pos) {
                        data[offset++] = sectorBuffer[pos];
                     }

                     sector = nextSector;
                  }

                  return data;
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } catch (IOException e) {
            // Stream failures come back as null.
            return null;
         }
      }
   }

   /**
    * Decimal text of storeId times -1918838857, a different multiplier from the one toString and
    * idString use.
    */
   public String describe() {
      return "" + this.storeId * -1918838857;
   }

   @Override
   public String toString() {
      // Decimal text of the derived store value; each writer puts the low byte of this same value
      // in its sector headers.
      try {
         return "" + this.storeId * -114633759;
      } catch (RuntimeException e) {
         // Runtime failures are rethrown through IntegerCodec.wrapException with this method's
         // tag.
         throw IntegerCodec.wrapException(e, "lp.toString(" + ')');
      }
   }

   /**
    * Both numeric arguments are kept as products with constants, and the other methods multiply
    * them by further constants before use. Any other code that sets these fields must apply the
    * same multiplication, or the limits and store tags change.
    */
   public CacheStore(int storeId, BufferedByteStream dataFile, BufferedByteStream indexFile, int indexCount) {
      try {
         // The fields are cleared and given placeholder values first; the assignments below are
         // the ones the methods see.
         this.dataFile = null;
         this.indexFile = null;
         this.indexCount = 2052337992;
         this.storeId = storeId * 1775284257;
         this.dataFile = dataFile;
         this.indexFile = indexFile;
         this.indexCount = indexCount * -439508771;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "lp.<init>(" + ')');
      }
   }

   /**
    * Gives the same text as toString, without the exception wrapping.
    */
   public String idString() {
      return "" + this.storeId * -114633759;
   }

   /**
    * Reads record fileId through its index entry and sector chain. Returns a new array of exactly
    * the stored size, or null on any failed check or IOException.
    */
   public byte[] readFile(int fileId) {
      synchronized (this.dataFile) {
         try {
            // fileId 3 needs an index of at least 24 bytes, since its entry spans bytes 18 to 23.
            if (this.indexFile.getLength(817940488) < 6 * fileId + 6) {
               return null;
            }

            this.indexFile.seek(6 * fileId);
            this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)59);
            // The first three entry bytes are the record length and the last three are its first
            // sector.
            int size = ((sectorBuffer[0] & 255) << 16) + ((sectorBuffer[1] & 255) << 8) + (sectorBuffer[2] & 255);
            int sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
            // Both values must be in range: the size within the limit derived from indexCount, and
            // the sector from 1 up to the data length divided by 520, rounded down.
            if (size >= 0 && size <= this.indexCount * 1458452341) {
               if (sector > 0 && sector <= this.dataFile.getLength(1399538665) / 520L) {
                  byte[] data = new byte[size];
                  int offset = 0;

                  // Each pass reads one sector. Its part number must equal the header's part
                  // field, and a 0 link met before size bytes are copied means the chain is cut
                  // short.
                  for (int part = 0; offset < size; ++part) {
                     if (0 == sector) {
                        return null;
                     }

                     // The long multiplication keeps offsets for large sector numbers from
                     // wrapping.
                     this.dataFile.seek(520L * sector);
                     int chunk = size - offset;
                     int headerSize;
                     int blockFile;
                     int blockPart;
                     int nextSector;
                     int blockStore;
                     // Ids above 65535 need a four-byte id field, so they use a ten-byte header
                     // and 510 payload bytes per sector. Size 1200 for fileId 70000 reads 510, 510
                     // and then 180 bytes.
                     if (fileId > 65535) {
                        if (chunk > 510) {
                           chunk = 510;
                        }

                        headerSize = 10;
                        // Reads just the header plus the bytes still needed, never more than one
                        // 520-byte sector.
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)-60);
                        blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        blockPart = ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
                        nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 255);
                        blockStore = sectorBuffer[9] & 255;
                     } else {
                        if (chunk > 512) {
                           chunk = 512;
                        }

                        headerSize = 8;
                        // Eight-byte header plus up to 512 payload bytes for ids up to 65535.
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)7);
                        blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 255);
                        blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 255);
                        blockStore = sectorBuffer[7] & 255;
                     }

                     // Each sector must carry this record's id, the expected part number and this
                     // store's byte; otherwise the record is reported missing.
                     if (blockFile != fileId || part != blockPart || -114633759 * this.storeId != blockStore) {
                        return null;
                     }

                     // The link must not point past the current end of the data stream.
                     if (nextSector < 0 || nextSector > this.dataFile.getLength(217254347) / 520L) {
                        return null;
                     }

                     int end = chunk + headerSize;

                     // Copies the payload into data and advances offset by the chunk length.
                     for (int pos = headerSize; pos < end; ++pos) {
                        data[offset++] = sectorBuffer[pos];
                     }

                     // Follows the link; the loop ends when offset reaches size.
                     sector = nextSector;
                  }

                  return data;
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } catch (IOException e) {
            // An IOException from either stream gives null.
            return null;
         }
      }
   }

   /**
    * Writes length bytes of data as fileId's record, either over the existing chain when overwrite
    * is true or into new sectors at the end of the data stream. Returns false when the index entry
    * or an old header does not fit, or on an IOException.
    */
   boolean writeChain(int fileId, byte[] data, int length, boolean overwrite) {
      synchronized (this.dataFile) {
         try {
            int sector;
            if (overwrite) {
               // An in-place write needs an existing index entry for fileId.
               if (this.indexFile.getLength(94718428) < 6 + fileId * 6) {
                  return false;
               }

               this.indexFile.seek(6 * fileId);
               this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)13);
               sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 0xacb916c7) << 8) + (sectorBuffer[5] & 255);
               // The recorded first sector must be nonzero and inside the data stream; otherwise
               // false tells the caller to append instead.
               if (sector <= 0 || sector > this.dataFile.getLength(353038419) / 520L) {
                  return false;
               }
            } else {
               // Appending starts at the first sector boundary at or after the end of the stream:
               // a 1300-byte stream gives (1300+519)/520 = 3.
               sector = (int)((this.dataFile.getLength(916679711) + 519L) / 520L);
               // Sector 0 is never used for data, so an empty stream starts at sector 1.
               if (0 == sector) {
                  sector = 1;
               }
            }

            // The new index entry holds the low 24 bits of length and of the start sector.
            sectorBuffer[0] = (byte)(length >> 16);
            sectorBuffer[1] = (byte)(length >> 8);
            sectorBuffer[2] = (byte)length;
            sectorBuffer[3] = (byte)(sector >> 16);
            sectorBuffer[4] = (byte)(sector >> 8);
            sectorBuffer[5] = (byte)sector;
            this.indexFile.seek(6 * fileId);
            // The index entry is written before any sector, so it is already updated if a later
            // sector write fails.
            this.indexFile.writeChecked(sectorBuffer, 0, 6, 1733008726);
            int offset = 0;

            // Each pass writes one sector; part numbers them from 0.
            for (int part = 0; offset < length; ++part) {
               int nextSector = 0;
               if (overwrite) {
                  this.dataFile.seek(520L * sector);
                  int blockFile;
                  int blockPart;
                  int blockStore;
                  if (fileId > 65535) {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 10, (byte)83);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                     blockPart = ((sectorBuffer[4] & 0x42755707) << 8) + (sectorBuffer[5] & 0xdc4a40a);
                     nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 0x42be8e75);
                     blockStore = sectorBuffer[9] & 255;
                  } else {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 8, (byte)38);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 255);
                     blockPart = ((sectorBuffer[2] & 0x21543d4c) << 8) + (sectorBuffer[3] & 0x5a179268);
                     nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 255);
                     blockStore = sectorBuffer[7] & 255;
                  }

                  // In-place writing stops with false once the old chain stops matching this file,
                  // part or store.
                  if (blockFile != fileId) {
                     return false;
                  }

                  if (part != blockPart) {
                     return false;
                  }

                  if (1747214235 * this.storeId != blockStore) {
                     return false;
                  }

                  if (nextSector < 0) {
                     return false;
                  }

                  if (nextSector > this.dataFile.getLength(334127495) / 520L) {
                     return false;
                  }
               }

               // No old link to reuse: the next sector comes from the end of the stream, and every
               // later pass appends too.
               if (0 == nextSector) {
                  overwrite = false;
                  nextSector = (int)((this.dataFile.getLength(1535571724) + 519L) / 520L);
                  if (0 == nextSector) {
                     ++nextSector;
                  }

                  // The current sector may itself be the end of the stream before it is written;
                  // stepping past it keeps the chain from linking to itself.
                  if (nextSector == sector) {
                     ++nextSector;
                  }
               }

               int chunk;
               if (fileId > 65535) {
                  if (length - offset <= -654772418) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 24);
                  sectorBuffer[1] = (byte)(fileId >> 16);
                  sectorBuffer[2] = (byte)(fileId >> 8);
                  sectorBuffer[3] = (byte)fileId;
                  sectorBuffer[4] = (byte)(part >> 8);
                  sectorBuffer[5] = (byte)part;
                  sectorBuffer[6] = (byte)(nextSector >> 16);
                  sectorBuffer[7] = (byte)(nextSector >> 8);
                  sectorBuffer[8] = (byte)nextSector;
                  sectorBuffer[9] = (byte)(-114633759 * this.storeId);
                  this.dataFile.seek(sector * 520L);
                  this.dataFile.writeChecked(sectorBuffer, 0, 10, 2034750739);
                  chunk = length - offset;
                  if (chunk > -1710202693) {
                     chunk = 2019084973;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 1928211352);
                  offset += chunk;
               } else {
                  if (length - offset <= 512) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 8);
                  sectorBuffer[1] = (byte)fileId;
                  sectorBuffer[2] = (byte)(part >> 8);
                  sectorBuffer[3] = (byte)part;
                  sectorBuffer[4] = (byte)(nextSector >> 16);
                  sectorBuffer[5] = (byte)(nextSector >> 8);
                  sectorBuffer[6] = (byte)nextSector;
                  sectorBuffer[7] = (byte)(this.storeId * -114633759);
                  this.dataFile.seek(520L * sector);
                  this.dataFile.writeChecked(sectorBuffer, 0, 8, 1908535676);
                  chunk = length - offset;
                  if (chunk > -904232720) {
                     chunk = -743707293;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 1989469200);
                  offset += chunk;
               }

               // Moves to the linked sector for the next part.
               sector = nextSector;
            }

            return true;
         } catch (IOException e) {
            // Stream failures return false.
            return false;
         }
      }
   }

   /**
    * Looks up fileId and follows its chain, returning the record bytes, or null on a failed index,
    * bound or header check or on an IOException.
    */
   public byte[] readBlock(int fileId) {
      synchronized (this.dataFile) {
         try {
            // The index must contain the whole six-byte entry for fileId.
            if (this.indexFile.getLength(145074575) < 6 * fileId + 6) {
               return null;
            }

            this.indexFile.seek(6 * fileId);
            this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)70);
            int size = ((sectorBuffer[0] & 0x172f16d7) << 16) + ((sectorBuffer[1] & 255) << 8) + (sectorBuffer[2] & 255);
            int sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
            // Only a size within the limit derived from indexCount is accepted.
            if (size >= 0 && size <= this.indexCount * 1458452341) {
               // The first sector must lie between 1 and the data length divided by 520.
               if (sector > 0 && sector <= this.dataFile.getLength(321447149) / 520L) {
                  byte[] data = new byte[size];
                  int offset = 0;

                  // A 0 link met before the buffer is full means a cut-off chain.
                  for (int part = 0; offset < size; ++part) {
                     if (0 == sector) {
                        return null;
                     }

                     // Each sector starts at a multiple of 520 bytes.
                     this.dataFile.seek(520L * sector);
                     int chunk = size - offset;
                     int headerSize;
                     int blockFile;
                     int blockPart;
                     int nextSector;
                     int blockStore;
                     if (fileId > -1461534385) {
                        if (chunk > -1669485267) {
                           chunk = -1520098112;
                        }

                        headerSize = 10;
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)-40);
                        blockFile = ((sectorBuffer[0] & 0x2c7ef91f) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 0x42615de3) << 8) + (sectorBuffer[3] & 0x147cd99a);
                        blockPart = ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 0xc8fc78c5);
                        nextSector = ((sectorBuffer[6] & 0x694e3a0a) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 255);
                        blockStore = sectorBuffer[9] & 0xcba73bc0;
                     } else {
                        if (chunk > 512) {
                           chunk = 512;
                        }

                        headerSize = 8;
                        this.dataFile.writeMode(sectorBuffer, 0, headerSize + chunk, (byte)56);
                        blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 0xc6e80a0f);
                        blockPart = ((sectorBuffer[2] & 0xa16a750a) << 8) + (sectorBuffer[3] & 0x98e1bc7a);
                        nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 0x83c9ac8b) << 8) + (sectorBuffer[6] & 0xe7c10a32);
                        blockStore = sectorBuffer[7] & 255;
                     }

                     // A mismatch in file id, part or store byte ends the read with null.
                     if (blockFile != fileId || part != blockPart || 194195916 * this.storeId != blockStore) {
                        return null;
                     }

                     // Links must stay within the stream's current sector count.
                     if (nextSector < 0 || nextSector > this.dataFile.getLength(1048014477) / 520L) {
                        return null;
                     }

                     int end = chunk + headerSize;

                     // Copies this sector's payload into the result.
                     for (int pos = headerSize; pos < end; ++pos) {
                        data[offset++] = sectorBuffer[pos];
                     }

                     sector = nextSector;
                  }

                  return data;
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } catch (IOException e) {
            // Any IOException is reported as null.
            return null;
         }
      }
   }

   /**
    * Performs the same two-step write as writeRecord without a guard: in place first, then
    * appending. A length outside 0 to the limit derived from indexCount throws
    * IllegalArgumentException before anything is written.
    */
   public boolean writeFile(int fileId, byte[] data, int length) {
      boolean written;
      synchronized (this.dataFile) {
         if (length >= 0 && length <= 1458452341 * this.indexCount) {
            // The in-place attempt returns false when there is no usable entry or the old chain
            // does not match.
            boolean result = this.writeCore(fileId, data, length, true, (short)23512);
            if (!result) {
               // The retry appends a fresh chain and repoints the index entry at it.
               result = this.writeCore(fileId, data, length, false, (short)-4660);
            }

            written = result;
         } else {
            // The message lists the store value, fileId and length, separated by commas.
            throw new IllegalArgumentException("" + this.storeId * -114633759 + ',' + fileId + ',' + length);
         }
      }

      return written;
   }

   /**
    * Tries writeCore in place and then by appending. Throws IllegalArgumentException for a
    * negative length or one above the limit it computes from indexCount.
    */
   public boolean writeIndexed(int fileId, byte[] data, int length) {
      boolean written;
      synchronized (this.dataFile) {
         if (length >= 0 && length <= -1066525543 * this.indexCount) {
            // The overwrite attempt reuses the old chain's sectors while their headers match.
            boolean result = this.writeCore(fileId, data, length, true, (short)-1061);
            if (!result) {
               // The fallback writes a new chain past the end of the data stream.
               result = this.writeCore(fileId, data, length, false, (short)-11911);
            }

            written = result;
         } else {
            throw new IllegalArgumentException("" + this.storeId * -185505742 + 644328252 + fileId + -2087459393 + length);
         }
      }

      return written;
   }

   /**
    * Writes length bytes of data under fileId. With overwrite true it reuses the record's old
    * sectors in order while their headers match, returning false when there is no old chain or a
    * header disagrees; with overwrite false it appends every sector. guard values of 255 throw
    * IllegalStateException, and each caller in this class passes a different value. An IOException
    * gives false, and runtime failures are wrapped.
    */
   boolean writeCore(int fileId, byte[] data, int length, boolean overwrite, short guard) {
      try {
         synchronized (this.dataFile) {
            try {
               int sector;
               if (overwrite) {
                  if (guard == 255) {
                     throw new IllegalStateException();
                  }

                  // Reusing the old chain needs an index entry for fileId; without one the caller
                  // appends.
                  if (this.indexFile.getLength(95828669) < 6 + fileId * 6) {
                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }

                  this.indexFile.seek(6 * fileId);
                  this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)-29);
                  // Only the first-sector bytes matter here; the length bytes are rewritten below.
                  sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
                  // A first sector of 0 means the record has no chain to reuse.
                  if (sector <= 0) {
                     return false;
                  }

                  if (guard == 255) {
                     throw new IllegalStateException();
                  }

                  // A start sector beyond the current end of the data stream cannot be reused.
                  if (sector > this.dataFile.getLength(701463160) / 520L) {
                     return false;
                  }
               } else {
                  // Append mode starts at the first whole-sector boundary at or after the stream
                  // end: 1300 bytes give (1300+519)/520 = 3, at offset 1560.
                  sector = (int)((this.dataFile.getLength(788284480) + 519L) / 520L);
                  if (0 == sector) {
                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     // An empty stream would give sector 0, which is kept free because 0 marks the
                     // end of a chain.
                     sector = 1;
                  }
               }

               // The entry stores the low 24 bits of length and of the start sector, in the layout
               // the readers parse.
               sectorBuffer[0] = (byte)(length >> 16);
               sectorBuffer[1] = (byte)(length >> 8);
               sectorBuffer[2] = (byte)length;
               sectorBuffer[3] = (byte)(sector >> 16);
               sectorBuffer[4] = (byte)(sector >> 8);
               sectorBuffer[5] = (byte)sector;
               this.indexFile.seek(6 * fileId);
               // The index is written before any sector, so a later IOException returns false with
               // the entry already changed; writeRecord and writeFile then append and overwrite it
               // again.
               this.indexFile.writeChecked(sectorBuffer, 0, 6, 1917244707);
               int offset = 0;

               // part numbers the sectors from 0 and is written in two bytes in each header.
               for (int part = 0; offset < length; ++part) {
                  if (guard == 255) {
                     throw new IllegalStateException();
                  }

                  // A 0 here means no old link was found, which makes the step below allocate a
                  // new sector.
                  int nextSector = 0;
                  // When overwriting, follow the existing sector chain while it stays valid
                  if (overwrite) {
                     // The old header is read only to learn where the old chain goes next.
                     this.dataFile.seek(520L * sector);
                     int blockFile;
                     int blockPart;
                     int blockStore;
                     if (fileId > 65535) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        try {
                           this.dataFile.writeMode(sectorBuffer, 0, 10, (byte)-55);
                        } catch (EOFException e) {
                           return true;
                        }

                        blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        blockPart = ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
                        nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 255);
                        blockStore = sectorBuffer[9] & 255;
                     } else {
                        try {
                           this.dataFile.writeMode(sectorBuffer, 0, 8, (byte)47);
                        } catch (EOFException e) {
                           return true;
                        }

                        blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 255);
                        blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                        nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 255);
                        blockStore = sectorBuffer[7] & 255;
                     }

                     // Each mismatch returns false, and the calling method then rewrites the whole
                     // record in append mode.
                     if (blockFile != fileId) {
                        return false;
                     }

                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     if (part != blockPart) {
                        return false;
                     }

                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     if (this.storeId * -114633759 != blockStore) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        return false;
                     }

                     if (nextSector < 0) {
                        return false;
                     }

                     if (nextSector > this.dataFile.getLength(2132021690) / 520L) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        return false;
                     }
                  }

                  // No usable next sector: append a new one at the end of the data file
                  if (0 == nextSector) {
                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     // Once one sector has been appended, overwrite stays false, since later parts
                     // lie past the old chain.
                     overwrite = false;
                     // The appended sector sits at the current end of the stream, rounded up to a
                     // sector boundary.
                     nextSector = (int)((this.dataFile.getLength(818702379) + 519L) / 520L);
                     if (0 == nextSector) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        ++nextSector;
                     }

                     // If the current sector is itself the unwritten end of the stream, the
                     // computed value equals it. For an empty stream, sector is 1 and the computed
                     // 0 becomes 1, so it is bumped to 2.
                     if (nextSector == sector) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        ++nextSector;
                     }
                  }

                  int chunk;
                  if (fileId > 65535) {
                     if (guard == 255) {
                        throw new IllegalStateException();
                     }

                     // When no more than 510 bytes remain, this is the last sector and its link is
                     // 0. Length 1200 for fileId 70000 writes 510, 510 and then 180 bytes, with
                     // links 2, 3 and 0 on an empty stream.
                     if (length - offset <= 510) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        nextSector = 0;
                     }

                     sectorBuffer[0] = (byte)(fileId >> 24);
                     sectorBuffer[1] = (byte)(fileId >> 16);
                     sectorBuffer[2] = (byte)(fileId >> 8);
                     sectorBuffer[3] = (byte)fileId;
                     sectorBuffer[4] = (byte)(part >> 8);
                     sectorBuffer[5] = (byte)part;
                     sectorBuffer[6] = (byte)(nextSector >> 16);
                     sectorBuffer[7] = (byte)(nextSector >> 8);
                     sectorBuffer[8] = (byte)nextSector;
                     // Only the low byte of the derived store value fits, and it is what readers
                     // compare.
                     sectorBuffer[9] = (byte)(-114633759 * this.storeId);
                     this.dataFile.seek(sector * 520L);
                     // The header is written first, followed directly by the payload, at the
                     // sector's offset.
                     this.dataFile.writeChecked(sectorBuffer, 0, 10, 2035848660);
                     chunk = length - offset;
                     if (chunk > 510) {
                        chunk = 510;
                     }

                     this.dataFile.writeChecked(data, offset, chunk, 1736931020);
                     offset += chunk;
                  } else {
                     // The eight-byte header leaves 512 payload bytes, so 512 or fewer remaining
                     // bytes end the chain here.
                     if (length - offset <= 512) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        nextSector = 0;
                     }

                     sectorBuffer[0] = (byte)(fileId >> 8);
                     sectorBuffer[1] = (byte)fileId;
                     sectorBuffer[2] = (byte)(part >> 8);
                     sectorBuffer[3] = (byte)part;
                     sectorBuffer[4] = (byte)(nextSector >> 16);
                     sectorBuffer[5] = (byte)(nextSector >> 8);
                     sectorBuffer[6] = (byte)nextSector;
                     sectorBuffer[7] = (byte)(this.storeId * -114633759);
                     this.dataFile.seek(520L * sector);
                     this.dataFile.writeChecked(sectorBuffer, 0, 8, 2106093630);
                     chunk = length - offset;
                     if (chunk > 512) {
                        if (guard == 255) {
                           throw new IllegalStateException();
                        }

                        chunk = 512;
                     }

                     this.dataFile.writeChecked(data, offset, chunk, 1802438408);
                     offset += chunk;
                  }

                  // A 0 link is set only on the pass that also brings offset to length, so the
                  // loop ends before sector 0 is ever used.
                  sector = nextSector;
               }

               // A zero length skips the loop and leaves just an index entry with length 0.
               return true;
            } catch (IOException e) {
               // Stream failures return false so the caller can try the other mode.
               return false;
            }
         }
      } catch (RuntimeException e) {
         // Runtime failures are rethrown through IntegerCodec.wrapException with this method's
         // tag.
         throw IntegerCodec.wrapException(e, "lp.q(" + ')');
      }
   }

   /**
    * Writes fileId's record over its old chain or at the end of the data stream, index entry first
    * and sectors after. Returns false on a bad entry, a mismatched old header or an IOException.
    */
   boolean writeChainAlt(int fileId, byte[] data, int length, boolean overwrite) {
      synchronized (this.dataFile) {
         try {
            int sector;
            if (overwrite) {
               // Overwriting needs the six-byte entry for fileId to exist.
               if (this.indexFile.getLength(975222973) < 6 + fileId * 6) {
                  return false;
               }

               this.indexFile.seek(6 * fileId);
               this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)24);
               sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 0xfa86ab17) << 8) + (sectorBuffer[5] & 0x18cd81f);
               // The old start sector must be nonzero and inside the stream.
               if (sector <= 0 || sector > this.dataFile.getLength(1393644404) / 520L) {
                  return false;
               }
            } else {
               // Append mode rounds the stream length up to a sector boundary, with sector 0 kept
               // free.
               sector = (int)((this.dataFile.getLength(1797770893) + 519L) / 520L);
               if (0 == sector) {
                  sector = 1;
               }
            }

            sectorBuffer[0] = (byte)(length >> 16);
            sectorBuffer[1] = (byte)(length >> 8);
            sectorBuffer[2] = (byte)length;
            sectorBuffer[3] = (byte)(sector >> 16);
            sectorBuffer[4] = (byte)(sector >> 8);
            sectorBuffer[5] = (byte)sector;
            this.indexFile.seek(6 * fileId);
            // The index is updated before the sectors are written.
            this.indexFile.writeChecked(sectorBuffer, 0, 6, 1946926678);
            int offset = 0;

            for (int part = 0; offset < length; ++part) {
               int nextSector = 0;
               if (overwrite) {
                  this.dataFile.seek(520L * sector);
                  int blockFile;
                  int blockPart;
                  int blockStore;
                  if (fileId > 117876494) {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 10, (byte)29);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 0x8dd1ca22) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 0x6ff5b951) << 8) + (sectorBuffer[3] & 255);
                     blockPart = ((sectorBuffer[4] & 0x99ec5d2d) << 8) + (sectorBuffer[5] & 255);
                     nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 0xf5e2dba1);
                     blockStore = sectorBuffer[9] & 0x9bd7f347;
                  } else {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 8, (byte)-41);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 0xa038580b) << 8) + (sectorBuffer[1] & 255);
                     blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                     nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 0xc2bf91c);
                     blockStore = sectorBuffer[7] & 255;
                  }

                  // Any header mismatch stops the in-place write with false.
                  if (blockFile != fileId || part != blockPart || this.storeId * -114633759 != blockStore) {
                     return false;
                  }

                  // The old link must be 0 or lie within the stream.
                  if (nextSector < 0 || nextSector > this.dataFile.getLength(515734864) / 520L) {
                     return false;
                  }
               }

               // Without a usable old link, a new sector is taken from the end of the stream and
               // appending continues from there.
               if (0 == nextSector) {
                  overwrite = false;
                  nextSector = (int)((this.dataFile.getLength(1347844728) + 519L) / 520L);
                  if (0 == nextSector) {
                     ++nextSector;
                  }

                  // Keeps a sector from linking to itself when it is the end of the stream.
                  if (nextSector == sector) {
                     ++nextSector;
                  }
               }

               int chunk;
               if (fileId > -93360194) {
                  if (length - offset <= 510) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 24);
                  sectorBuffer[1] = (byte)(fileId >> 16);
                  sectorBuffer[2] = (byte)(fileId >> 8);
                  sectorBuffer[3] = (byte)fileId;
                  sectorBuffer[4] = (byte)(part >> 8);
                  sectorBuffer[5] = (byte)part;
                  sectorBuffer[6] = (byte)(nextSector >> 16);
                  sectorBuffer[7] = (byte)(nextSector >> 8);
                  sectorBuffer[8] = (byte)nextSector;
                  sectorBuffer[9] = (byte)(1110532902 * this.storeId);
                  this.dataFile.seek(sector * 520L);
                  this.dataFile.writeChecked(sectorBuffer, 0, 10, 1822355972);
                  chunk = length - offset;
                  if (chunk > -1761866113) {
                     chunk = 510;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 2128599146);
                  offset += chunk;
               } else {
                  if (length - offset <= 512) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 8);
                  sectorBuffer[1] = (byte)fileId;
                  sectorBuffer[2] = (byte)(part >> 8);
                  sectorBuffer[3] = (byte)part;
                  sectorBuffer[4] = (byte)(nextSector >> 16);
                  sectorBuffer[5] = (byte)(nextSector >> 8);
                  sectorBuffer[6] = (byte)nextSector;
                  sectorBuffer[7] = (byte)(this.storeId * -114633759);
                  this.dataFile.seek(520L * sector);
                  this.dataFile.writeChecked(sectorBuffer, 0, 8, 2035834951);
                  chunk = length - offset;
                  if (chunk > 512) {
                     chunk = 8254248;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 1743192140);
                  offset += chunk;
               }

               // Continues along the chain just written.
               sector = nextSector;
            }

            return true;
         } catch (IOException e) {
            // An IOException from either stream returns false.
            return false;
         }
      }
   }

   /**
    * Writes fileId's record sector by sector with the same layout the readers parse. With
    * overwrite true it reuses the old chain while each header matches and switches to appending
    * once that chain ends. Returns false when there is no old chain to start from, on the first
    * mismatched old header, or on an IOException.
    */
   boolean writeChainBig(int fileId, byte[] data, int length, boolean overwrite) {
      synchronized (this.dataFile) {
         try {
            int sector;
            if (overwrite) {
               // The index must already hold an entry for fileId before its chain can be reused.
               if (this.indexFile.getLength(1251394156) < 6 + fileId * 6) {
                  return false;
               }

               this.indexFile.seek(6 * fileId);
               this.indexFile.writeMode(sectorBuffer, 0, 6, (byte)-24);
               // Reads the old first sector from entry bytes 3 to 5.
               sector = ((sectorBuffer[3] & 255) << 16) + ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
               // A sector of 0 or one past the stream's sector count cannot start an in-place
               // write.
               if (sector <= 0 || sector > this.dataFile.getLength(919983168) / 520L) {
                  return false;
               }
            } else {
               // A stream of 1040 bytes gives (1040+519)/520 = 2, the first unused sector; an
               // empty stream gives 0, which becomes 1.
               sector = (int)((this.dataFile.getLength(1333953919) + 519L) / 520L);
               if (0 == sector) {
                  sector = 1;
               }
            }

            sectorBuffer[0] = (byte)(length >> 16);
            sectorBuffer[1] = (byte)(length >> 8);
            sectorBuffer[2] = (byte)length;
            sectorBuffer[3] = (byte)(sector >> 16);
            sectorBuffer[4] = (byte)(sector >> 8);
            sectorBuffer[5] = (byte)sector;
            this.indexFile.seek(6 * fileId);
            // The new entry is written before the data, with length and start sector in 24 bits
            // each.
            this.indexFile.writeChecked(sectorBuffer, 0, 6, 1681813952);
            int offset = 0;

            for (int part = 0; offset < length; ++part) {
               int nextSector = 0;
               // Reads the old header at this sector to find where its chain continues.
               if (overwrite) {
                  this.dataFile.seek(520L * sector);
                  int blockFile;
                  int blockPart;
                  int blockStore;
                  if (fileId > 65535) {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 10, (byte)16);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 255) << 24) + ((sectorBuffer[1] & 255) << 16) + ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                     blockPart = ((sectorBuffer[4] & 255) << 8) + (sectorBuffer[5] & 255);
                     nextSector = ((sectorBuffer[6] & 255) << 16) + ((sectorBuffer[7] & 255) << 8) + (sectorBuffer[8] & 255);
                     blockStore = sectorBuffer[9] & 255;
                  } else {
                     try {
                        this.dataFile.writeMode(sectorBuffer, 0, 8, (byte)22);
                     } catch (EOFException e) {
                        return true;
                     }

                     blockFile = ((sectorBuffer[0] & 255) << 8) + (sectorBuffer[1] & 255);
                     blockPart = ((sectorBuffer[2] & 255) << 8) + (sectorBuffer[3] & 255);
                     nextSector = ((sectorBuffer[4] & 255) << 16) + ((sectorBuffer[5] & 255) << 8) + (sectorBuffer[6] & 255);
                     blockStore = sectorBuffer[7] & 255;
                  }

                  // The old sector must belong to this file, this part and this store before it is
                  // overwritten.
                  if (blockFile != fileId || part != blockPart || this.storeId * -114633759 != blockStore) {
                     return false;
                  }

                  // The old link must be 0 or within the stream.
                  if (nextSector < 0 || nextSector > this.dataFile.getLength(499330432) / 520L) {
                     return false;
                  }
               }

               if (0 == nextSector) {
                  // From here on, new sectors are appended at the end of the stream.
                  overwrite = false;
                  nextSector = (int)((this.dataFile.getLength(1458667437) + 519L) / 520L);
                  if (0 == nextSector) {
                     ++nextSector;
                  }

                  // When the current sector is the end of the stream, the next one must be one
                  // further on, or the chain would loop onto itself.
                  if (nextSector == sector) {
                     ++nextSector;
                  }
               }

               int chunk;
               if (fileId > 65535) {
                  // The last sector of a large-id record holds up to 510 bytes and links to 0.
                  if (length - offset <= 510) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 24);
                  sectorBuffer[1] = (byte)(fileId >> 16);
                  sectorBuffer[2] = (byte)(fileId >> 8);
                  sectorBuffer[3] = (byte)fileId;
                  sectorBuffer[4] = (byte)(part >> 8);
                  sectorBuffer[5] = (byte)part;
                  sectorBuffer[6] = (byte)(nextSector >> 16);
                  sectorBuffer[7] = (byte)(nextSector >> 8);
                  sectorBuffer[8] = (byte)nextSector;
                  // Low byte of the derived store value, checked later by the readers.
                  sectorBuffer[9] = (byte)(-114633759 * this.storeId);
                  this.dataFile.seek(sector * 520L);
                  this.dataFile.writeChecked(sectorBuffer, 0, 10, 1647327625);
                  chunk = length - offset;
                  // Payload is capped at 510 bytes so that header and data fill one 520-byte
                  // sector.
                  if (chunk > 510) {
                     chunk = 510;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 1674454031);
                  offset += chunk;
               } else {
                  // For ids up to 65535, 512 or fewer remaining bytes end the chain.
                  if (length - offset <= 512) {
                     nextSector = 0;
                  }

                  sectorBuffer[0] = (byte)(fileId >> 8);
                  sectorBuffer[1] = (byte)fileId;
                  sectorBuffer[2] = (byte)(part >> 8);
                  sectorBuffer[3] = (byte)part;
                  sectorBuffer[4] = (byte)(nextSector >> 16);
                  sectorBuffer[5] = (byte)(nextSector >> 8);
                  sectorBuffer[6] = (byte)nextSector;
                  sectorBuffer[7] = (byte)(this.storeId * -114633759);
                  this.dataFile.seek(520L * sector);
                  this.dataFile.writeChecked(sectorBuffer, 0, 8, 1767961316);
                  chunk = length - offset;
                  // Caps the payload at 512 bytes; 8+512 fills the sector.
                  if (chunk > 512) {
                     chunk = 512;
                  }

                  this.dataFile.writeChecked(data, offset, chunk, 1837531889);
                  offset += chunk;
               }

               // Moves to the linked sector; offset reaching length ends the loop on the same pass
               // that set the link to 0.
               sector = nextSector;
            }

            // All parts are written; a zero length writes only the index entry.
            return true;
         } catch (IOException e) {
            return false;
         }
      }
   }
}
