package unnamed;

public class ConfigDefinition extends CacheableLinkedNode {

   public String label;
   char typeCode;
   boolean visible;
   public int valueIndex;
   static int[] loaderSlots;
   public static LruCache cache = new LruCache(64);

   void onLoaded(int guard) {
      try {
         return;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ii.q(").append(')').toString());
      }
   }

   public boolean isStringType() {
      return typeCode == 's';
   }

   void decodeOpcode(PacketBuffer buffer, int opcode, int guard) {
      try {
         if (opcode == 1) {
            if (guard >= 996165465) {
               throw new IllegalStateException();
            }
            int code = buffer.readByteB((byte) -64) & 255;
            if (0 == code) {
               if (guard >= 996165465) {
                  return;
               }
               throw new IllegalArgumentException("" + Integer.toString(code, 16));
            }

            if (code >= 128 && code < 160) {
               if (guard >= 996165465) {
                  throw new IllegalStateException();
               }
               char mapped = Cp1252Codec.EMPTY[code - 128];
               if ('\u0000' == mapped) {
                  if (guard >= 996165465) {
                     throw new IllegalStateException();
                  }
                  mapped = '?';
               }

               code = mapped;
            }

            this.typeCode = (char) code;
         } else if (opcode == 2) {
            if (guard >= 996165465) {
               throw new IllegalStateException();
            }
            this.valueIndex = buffer.readInt(-88589471) * -1709590559;
         } else if (4 == opcode) {
            if (guard >= 996165465) {
               throw new IllegalStateException();
            }
            this.visible = false;
         } else if (5 == opcode) {
            if (guard >= 996165465) {
               throw new IllegalStateException();
            }
            this.label = buffer.readStringBody((byte) 122);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ii.p(").append(')').toString());
      }
   }

   public boolean isStringTypeChecked(int guard) {
      try {
         boolean result;
         if (typeCode == 's') {
            if (guard == -534114589) {
               throw new IllegalStateException();
            }
            result = true;
         } else {
            result = false;
         }
         return result;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ii.g(").append(')').toString());
      }
   }

   ConfigDefinition() {
      try {
         this.visible = true;
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ii.<init>(").append(')').toString());
      }
   }

   void decodeLoop(PacketBuffer buffer, int guard) {
      try {
         while (true) {
            int opcode = buffer.readUnsignedByteA((byte) 123);
            if (0 == opcode) {
               if (guard <= -296598041) {
                  throw new IllegalStateException();
               }
               return;
            }

            this.decodeOpcode(buffer, opcode, -1727060018);
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, new StringBuilder().append("ii.j(").append(')').toString());
      }
   }

   public boolean isStringTypeFlag() {
      return typeCode == 's';
   }

   void readChunk(PacketBuffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByteA((byte) 124);
         if (0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, -470827215);
      }
   }

   void decodeEntries(PacketBuffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByteA((byte) 119);
         if (0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, -1722446544);
      }
   }

   void decodeRemaining(PacketBuffer buffer) {
      while (true) {
         int opcode = buffer.readUnsignedByteA((byte) 123);
         if (0 == opcode) {
            return;
         }

         this.decodeOpcode(buffer, opcode, -2141171853);
      }
   }

   void decodeOpcodeRaw(PacketBuffer buffer, int opcode) {
      if (opcode == 1) {
         int code = buffer.readByteB((byte) -34) & 255;
         if (0 == code) {
            throw new IllegalArgumentException("" + Integer.toString(code, 16));
         }

         if (code >= 128 && code < 160) {
            int mapped = Cp1252Codec.EMPTY[code - 128];
            if (0 == mapped) {
               mapped = '?';
            }

            code = mapped;
         }

         this.typeCode = (char) code;
      } else if (opcode == 2) {
         this.valueIndex = buffer.readInt(-824558912) * -1228475554;
      } else if (4 == opcode) {
         this.visible = false;
      } else if (5 == opcode) {
         this.label = buffer.readStringBody((byte) 59);
      }
   }

   void onReset() {
   }

   void onUnload() {
   }

   void onInit() {
   }

   public static ConfigDefinition loadByIdChecked(int id) {
      ConfigDefinition definition = (ConfigDefinition) cache.getNode(id);
      if (null != definition) {
         return definition;
      } else {
         byte[] data = StringSorter.defaultLoader.getFile(11, id, 2060884318);
         definition = new ConfigDefinition();
         if (null != data) {
            definition.decodeLoop(new PacketBuffer(data), 1957866360);
         }

         definition.onLoaded(-1761261260);
         cache.insertNode(definition, id);
         return definition;
      }
   }

   public static ConfigDefinition loadById(int id) {
      ConfigDefinition definition = (ConfigDefinition) cache.getNode(id);
      if (null != definition) {
         return definition;
      } else {
         byte[] data = StringSorter.defaultLoader.getFile(11, id, 1843529851);
         definition = new ConfigDefinition();
         if (null != data) {
            definition.decodeLoop(new PacketBuffer(data), 85875948);
         }

         definition.onLoaded(-1337067631);
         cache.insertNode(definition, id);
         return definition;
      }
   }

   public static void setLoader(Archive archive) {
      StringSorter.defaultLoader = archive;
   }

   public static void setArchive(Archive archive) {
      StringSorter.defaultLoader = archive;
   }

   public static void setDefaultLoader(Archive archive) {
      StringSorter.defaultLoader = archive;
   }
}
