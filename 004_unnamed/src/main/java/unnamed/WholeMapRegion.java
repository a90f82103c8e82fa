/*
 * Reads one map square's data from a PacketBuffer into tile arrays inherited from RegionLoader.
 * readVersionOne through readVersionFour each check a version byte against
 * VersionTable.current.code, then fill flags, sizeIndex, seed, revision, planeCount, regionId and
 * the base coordinates in the same order. readMapFile, readExtraData and readObjectData depend on
 * those fields, so a header must be read first. They allocate arrays sized by sizeIndex, verify a
 * marker byte plus the planeCount and regionId bytes against the header, and hand all 64 by 64
 * tiles to readTile. Equality and hashing use planeCount and regionId only, and decodeBase37 is a
 * standalone static string decoder.
 */
package unnamed;

public class WholeMapRegion extends RegionLoader {
  static final int DEFAULT_SIZE = 57;
  static RegionAsset primaryAsset;
  static RegionAsset secondaryAsset;

  @Override
  void readMapFile(PacketBuffer buffer, int dummy) {
    try {
      // sizeIndex is capped at 4 and sets the plane count of every overlay and decoration array,
      // while underlays always get one plane. A header value of 0 yields empty outer arrays.
      sizeIndex = Math.min(sizeIndex * -352793185, 4) * -1401745825;
      underlayIds = new short[1][64][64];
      overlayIds = new short[sizeIndex * -352793185][64][64];
      overlayTypes = new byte[-352793185 * sizeIndex][64][64];
      overlayOrientations = new byte[sizeIndex * -352793185][64][64];
      decorations = new TileDecoration[sizeIndex * -352793185][64][64][];
      // The first body byte must equal SceneUpdater.ZERO's value, otherwise the body is rejected.
      if (buffer.readUnsignedByteA((byte) 114) != -946944109 * SceneUpdater.ZERO.value) {
        if (dummy != -1774414997) return;
        throw new IllegalStateException("");
      }

      int planeCount = buffer.readUnsignedByteA((byte) 122);
      int regionId = buffer.readUnsignedByteA((byte) 113);
      // The body's plane and region bytes must match the header. On a mismatch the arrays have
      // already been replaced, so earlier tile data is lost. A header planeCount above 255 can
      // never match a single byte.
      if (this.planeCount * -718032253 != planeCount) {
        throw new IllegalStateException("");
      } else {
        if (dummy != -1774414997) throw new IllegalStateException();
        if (regionId == this.regionId * -2006912863) {
          // Tiles reach readTile column by column: all 64 localY values for localX 0, then for
          // localX 1, up to 63, which makes 4096 calls.
          for (int localX = 0; localX < 64; ++localX) {
            if (dummy != -1774414997) throw new IllegalStateException();

            for (int localY = 0; localY < 64; ++localY) {
              if (dummy != -1774414997) throw new IllegalStateException();
              this.readTile(localX, localY, buffer, 929230318);
            }
          }

        } else {
          if (dummy != -1774414997) throw new IllegalStateException();
          throw new IllegalStateException("");
        }
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.o(" + ')');
    }
  }

  /**
   * Null or any other type gives false; otherwise this is the same planeCount and regionId
   * comparison that equals uses, as does matchesCoords.
   */
  public boolean isSameRegion(Object other) {
    if (!(other instanceof WholeMapRegion)) {
      return false;
    } else {
      WholeMapRegion region = (WholeMapRegion) other;
      return this.planeCount * -718032253 == region.planeCount * -718032253 && -2006912863 * region.regionId == -2006912863 * this.regionId;
    }
  }

  /**
   * The multiply binds before <<, and << binds before |, so the key is planeCount | (regionId <<
   * 8). For example, planeCount 3 and regionId 12 give 3 | 3072 = 3075. A planeCount above 255
   * overlaps regionId's bits, but equal objects still share a key, so hashCode stays consistent
   * with equals.
   */
  public int packCoords() {
    return this.planeCount * -718032253 | -2006912863 * this.regionId << 8;
  }

  @Override
  public boolean equals(Object other) {
    try {
      if (!(other instanceof WholeMapRegion)) {
        return false;
      } else {
        WholeMapRegion region = (WholeMapRegion) other;
        return this.planeCount * -718032253 == region.planeCount * -718032253 && -2006912863 * region.regionId == -2006912863 * this.regionId;
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.equals(" + ')');
    }
  }

  @Override
  public int hashCode() {
    try {
      // Same key as packCoords, packedKey and getPackedKey.
      return this.planeCount * -718032253 | -2006912863 * this.regionId << 8;
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.hashCode(" + ')');
    }
  }

  /**
   * Only values strictly between 0 and 6582952005840035281 are decoded; anything outside that
   * range, or any multiple of 37 (lowest base-37 digit 0), returns null.
   */
  public static String decodeBase37(long encoded) {
    try {
      if (encoded > 0L && encoded < 6582952005840035281L) {
        if (encoded % 37L == 0L) {
          return null;
        } else {
          int len = 0;
          // The digit count is taken first only to size the StringBuilder.
          for (long remaining = encoded; remaining != 0L; remaining /= 37L) ++len;

          StringBuilder sb = new StringBuilder(len);

          while (encoded != 0L) {
            long previous = encoded;
            encoded /= 37L;
            // Digits come off lowest first, each indexing NameEncoding.base37Chars. For 79 = 2 *
            // 37 + 5, the builder gets entry 5 and then entry 2, and the reversal below yields
            // entry 2 followed by entry 5.
            char c = NameEncoding.base37Chars[(int) (previous - 37L * encoded)];
            // An underscore (char 95) is replaced by char 160, a non-breaking space. It also
            // upper-cases the character appended just before it, which after reversal is the one
            // that follows it in the name.
            if (95 == c) {
              int last = sb.length() - 1;
              sb.setCharAt(last, Character.toUpperCase(sb.charAt(last)));
              c = 160;
            }

            sb.append(c);
          }

          sb.reverse();
          // After reversing, the name's first character is upper-cased as well.
          sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
          return sb.toString();
        }
      } else {
        return null;
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.o(" + ')');
    }
  }

  public boolean matchesCoords(Object other) {
    if (!(other instanceof WholeMapRegion)) {
      return false;
    } else {
      WholeMapRegion region = (WholeMapRegion) other;
      return this.planeCount * -718032253 == region.planeCount * -718032253 && -2006912863 * region.regionId == -2006912863 * this.regionId;
    }
  }

  /**
   * Reads the header in a fixed order: version byte, flags and sizeIndex bytes, four unsigned
   * shorts for seed, revision, planeCount and regionId, then baseX and baseY through
   * readSmartOrMinus. A wrong version throws before any field changes.
   */
  void readVersionOne(PacketBuffer buffer) {
    int version = buffer.readUnsignedByteA((byte) 126);
    if (VersionTable.current.code * -2051394385 != version) {
      throw new IllegalStateException("");
    } else {
      this.flags = buffer.readUnsignedByteA((byte) 125) * -1786397061;
      this.sizeIndex = buffer.readUnsignedByteA((byte) 115) * -1401745825;
      this.seed = buffer.readUnsignedShort(471084162) * -1734149187;
      this.revision = buffer.readUnsignedShort(471084162) * 80459965;
      this.planeCount = buffer.readUnsignedShort(471084162) * -1203000277;
      this.regionId = buffer.readUnsignedShort(471084162) * -1252199583;
      this.baseX = buffer.readSmartOrMinus((byte) 58) * -660015277;
      this.baseY = buffer.readSmartOrMinus((byte) -23) * -791428245;
    }
  }

  /**
   * Same layout and version check as readVersionOne.
   */
  void readVersionTwo(PacketBuffer buffer) {
    int version = buffer.readUnsignedByteA((byte) 114);
    if (VersionTable.current.code * -2051394385 != version) {
      throw new IllegalStateException("");
    } else {
      this.flags = buffer.readUnsignedByteA((byte) 123) * -1786397061;
      this.sizeIndex = buffer.readUnsignedByteA((byte) 122) * -1401745825;
      this.seed = buffer.readUnsignedShort(471084162) * -1734149187;
      this.revision = buffer.readUnsignedShort(471084162) * 80459965;
      this.planeCount = buffer.readUnsignedShort(471084162) * -1203000277;
      this.regionId = buffer.readUnsignedShort(471084162) * -1252199583;
      this.baseX = buffer.readSmartOrMinus((byte) 96) * -660015277;
      this.baseY = buffer.readSmartOrMinus((byte) 53) * -791428245;
    }
  }

  void readVersionThree(PacketBuffer buffer) {
    int version = buffer.readUnsignedByteA((byte) 127);
    if (VersionTable.current.code * -2051394385 != version) {
      throw new IllegalStateException("");
    } else {
      this.flags = buffer.readUnsignedByteA((byte) 120) * -1786397061;
      this.sizeIndex = buffer.readUnsignedByteA((byte) 122) * -1401745825;
      this.seed = buffer.readUnsignedShort(471084162) * -1734149187;
      this.revision = buffer.readUnsignedShort(471084162) * 80459965;
      this.planeCount = buffer.readUnsignedShort(471084162) * -1203000277;
      this.regionId = buffer.readUnsignedShort(471084162) * -1252199583;
      this.baseX = buffer.readSmartOrMinus((byte) 44) * -660015277;
      this.baseY = buffer.readSmartOrMinus((byte) -83) * -791428245;
    }
  }

  @Override
  void readExtraData(PacketBuffer buffer) {
    // Same allocation, marker and header checks and tile loop as readMapFile, but exceptions leave
    // without being wrapped by IntegerCodec.wrapException.
    this.sizeIndex = Math.min(this.sizeIndex * -352793185, 4) * -1401745825;
    this.underlayIds = new short[1][64][64];
    this.overlayIds = new short[this.sizeIndex * -352793185][64][64];
    this.overlayTypes = new byte[-352793185 * this.sizeIndex][64][64];
    this.overlayOrientations = new byte[this.sizeIndex * -352793185][64][64];
    this.decorations = new TileDecoration[this.sizeIndex * -352793185][64][64][];
    if (buffer.readUnsignedByteA((byte) 121) != -946944109 * SceneUpdater.ZERO.value) {
      throw new IllegalStateException("");
    } else {
      int planeCount = buffer.readUnsignedByteA((byte) 124);
      int regionId = buffer.readUnsignedByteA((byte) 117);
      if (this.planeCount * -718032253 == planeCount && regionId == this.regionId * -2006912863) {
        for (int localX = 0; localX < 64; ++localX) {
          for (int localY = 0; localY < 64; ++localY) {
            this.readTile(localX, localY, buffer, 1466196245);
          }
        }

      } else {
        throw new IllegalStateException("");
      }
    }
  }

  @Override
  void readObjectData(PacketBuffer buffer) {
    // Identical to readExtraData apart from the argument passed to readTile.
    this.sizeIndex = Math.min(-352793185 * this.sizeIndex, 4) * -1401745825;
    this.underlayIds = new short[1][64][64];
    this.overlayIds = new short[this.sizeIndex * -352793185][64][64];
    this.overlayTypes = new byte[-352793185 * this.sizeIndex][64][64];
    this.overlayOrientations = new byte[-352793185 * this.sizeIndex][64][64];
    this.decorations = new TileDecoration[this.sizeIndex * -352793185][64][64][];
    if (buffer.readUnsignedByteA((byte) 121) != -946944109 * SceneUpdater.ZERO.value) {
      throw new IllegalStateException("");
    } else {
      int planeCount = buffer.readUnsignedByteA((byte) 122);
      int regionId = buffer.readUnsignedByteA((byte) 127);
      if (this.planeCount * -718032253 == planeCount && regionId == this.regionId * -2006912863) {
        for (int localX = 0; localX < 64; ++localX) {
          for (int localY = 0; localY < 64; ++localY) {
            this.readTile(localX, localY, buffer, 1345948511);
          }
        }

      } else {
        throw new IllegalStateException("");
      }
    }
  }

  WholeMapRegion() {
    try {
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.<init>(" + ')');
    }
  }

  /**
   * Same key as hashCode.
   */
  public int packedKey() {
    return this.planeCount * -718032253 | -2006912863 * this.regionId << 8;
  }

  public int getPackedKey() {
    return this.planeCount * -718032253 | -2006912863 * this.regionId << 8;
  }

  // Flags every area that overlaps the given rectangle.
  static final void markNearbyEntities(int x, int y, int width, int height, int dummy) {
    try {
      // A stored rectangle is flagged only when it overlaps the query with positive area, so
      // touching edges do not count. A rectangle at x 10 with width 5 spans 10 to 14, so a query
      // at x 15 fails the first test and leaves it unflagged.
      for (int i = 0; i < client.rectCount * 1674098753; ++i) {
        if (dummy == 248406573) return;
        if (client.rectX[i] + client.rectWidth[i] > x) {
          if (dummy == 248406573) throw new IllegalStateException();
          if (client.rectX[i] < x + width) {
            if (dummy == 248406573) return;
            if (client.rectHeight[i] + client.rectY[i] > y) {
              if (dummy == 248406573) throw new IllegalStateException();
              if (client.rectY[i] < y + height) {
                if (dummy == 248406573) throw new IllegalStateException();
                client.rectDirty[i] = true;
              }
            }
          }
        }
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.he(" + ')');
    }
  }

  /**
   * Same header read as readVersionOne, with exceptions wrapped by IntegerCodec.wrapException.
   */
  void readVersionFour(PacketBuffer buffer, int dummy) {
    try {
      int version = buffer.readUnsignedByteA((byte) 119);
      if (VersionTable.current.code * -2051394385 != version) {
        if (dummy >= 1809059389) throw new IllegalStateException();
        throw new IllegalStateException("");
      } else {
        this.flags = buffer.readUnsignedByteA((byte) 119) * -1786397061;
        this.sizeIndex = buffer.readUnsignedByteA((byte) 123) * -1401745825;
        this.seed = buffer.readUnsignedShort(471084162) * -1734149187;
        this.revision = buffer.readUnsignedShort(471084162) * 80459965;
        this.planeCount = buffer.readUnsignedShort(471084162) * -1203000277;
        this.regionId = buffer.readUnsignedShort(471084162) * -1252199583;
        this.baseX = buffer.readSmartOrMinus((byte) 48) * -660015277;
        this.baseY = buffer.readSmartOrMinus((byte) -92) * -791428245;
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "i.m(" + ')');
    }
  }
}
