/*
 * Holds a color definition read from an opcode stream and converts packed RGB ints into hue,
 * saturation and lightness indices in the range 0 to 255. readEntries or readRecords read opcodes
 * until a 0 and pass each one to readField, which fills type, seed, enabled and flags. An apply
 * method then converts flags, if its check is not -1, and then type, both through setFromRgb.
 * Integer fields are stored as products with fixed factors, and every read of them multiplies
 * again before the value is compared or used. colorCache is a static cache shared by all
 * instances.
 */
package unnamed;

public class HslColor extends CacheableLinkedNode
{
	/**
	 * Passes data to PacketBuffer.crc32Range with 0 as the start and offset as the second bound,
	 * and wraps any runtime exception with the tag shown.
	 */
	public static int readCompressed(byte[] data, int offset, int length) {
		try {
			return PacketBuffer.crc32Range(data, 0, offset);
		} catch (RuntimeException runtimeexception) {
			throw IntegerCodec.wrapException(runtimeexception, "jt.bk(" + ')');
		}
	}
	
	/**
	 * Packed RGB value set by opcode 1; the apply methods convert it last, so the index fields end
	 * up holding its HSL form.
	 */
	public int type;
	/**
	 * The three index fields are written by the setFromRgb methods and hold the result of the most
	 * recent conversion.
	 */
	public int hueIndex;
	public int satIndex;
	public int lightIndex;
	/**
	 * Set by opcode 2 from an unsigned byte.
	 */
	public int seed;
	/**
	 * True from the constructor; opcode 5 clears it, and nothing in this class sets it back.
	 */
	public boolean enabled;
	/**
	 * Second packed RGB value, set by opcode 7; the apply methods convert it before type when its
	 * check is not -1.
	 */
	public int flags;
	public int lightness;

	/**
	 * Copies of the index fields taken right after flags is converted, so they keep the flags
	 * color after the type conversion overwrites the indices.
	 */
	public int hue;
	public int saturation;

	/**
	 * Static field of type Archive; nothing in this class reads or writes it.
	 */
	public static Archive sharedBuffer;

	public static LruCache colorCache;

	/**
	 * Handles opcodes 1, 2, 5 and 7 like readField, but without the token check and without opcode
	 * 8; any other opcode consumes no bytes.
	 */
	void readOptions(PacketBuffer buffer, int opcode, int hint) {
		if (opcode == 1) {
			this.type = buffer.readMedium(2061790713) * 498139327;
		} else if (opcode == 2) {
			this.seed = buffer.readUnsignedByteA((byte) 117) * -1801256559;
		} else if (opcode == 5) {
			this.enabled = false;
		} else if (7 == opcode) {
			this.flags = buffer.readMedium(2041655571) * 430121163;
		}

	}

	/**
	 * A 0 byte ends the loop. Each other opcode goes to readField with the one token it accepts,
	 * so opcodes 1, 2, 7 and 8 never throw from here.
	 */
	public void readEntries(PacketBuffer buffer, int hint) {
		while (true) {
			int opcode = buffer.readUnsignedByteA((byte) 120);
			if (opcode == 0) {
				return;
			}

			this.readField(buffer, opcode, hint, 965813090);
		}
	}

	/**
	 * Opcodes 1 and 7 read a value with readMedium, opcode 2 reads an unsigned byte, and opcodes 5
	 * and 8 read nothing. Unknown opcodes change nothing and consume no bytes.
	 */
	void readField(PacketBuffer buffer, int opcode, int hint, int typeToken) {
		try {
			if (opcode == 1) {
				// For opcodes 1, 2, 7 and 8, any token other than the expected one throws, and the
				// exception is wrapped below.
				if (typeToken != 965813090) {
					throw new IllegalStateException();
				}
				this.type = buffer.readMedium(1833607137) * 498139327;
			} else if (opcode == 2) {
				if (typeToken != 965813090) {
					throw new IllegalStateException();
				}
				this.seed = buffer.readUnsignedByteA((byte) 126) * -1801256559;
			} else if (opcode == 5) {
				this.enabled = false;
			} else if (7 == opcode) {
				if (typeToken != 965813090) {
					throw new IllegalStateException();
				}
				this.flags = buffer.readMedium(1893285963) * 430121163;
			} else if (opcode == 8) {
				if (typeToken != 965813090) {
					throw new IllegalStateException();
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jt.q(" + ')');
		}
	}

	/**
	 * Same two-step conversion as applyColors; only the factors used to read the fields differ.
	 */
	public void applyFlagsAlt() {
		if (241976547 * this.flags != -1) {
			this.setFromRgb(this.flags * -1307851507, (byte) 1);
			this.hue = this.hueIndex * 763773995;
			this.saturation = this.satIndex * 1073525221;
			this.lightness = this.lightIndex * 2048252665;
		}

		// Runs after the flags branch, so the index fields finish with the type color while hue,
		// saturation and lightness keep the flags color.
		this.setFromRgb(-1431079783 * this.type, (byte) 1);
	}

	public void applyFlags() {
		if (241976547 * this.flags != -1) {
			this.setFromRgb(this.flags * 241976547, (byte) 1);
			this.hue = this.hueIndex * 1485125532;
			this.saturation = this.satIndex * -2015229706;
			this.lightness = 2048252665 * this.lightIndex;
		}

		this.setFromRgb(-1518871141 * this.type, (byte) 1);
	}

	/**
	 * Reads opcodes until 0 like readEntries; both paths at opcode 0 return, so typeToken does not
	 * change the result.
	 */
	public void readRecords(PacketBuffer buffer, int hint, int typeToken) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByteA((byte) 123);
				if (opcode == 0) {
					if (typeToken <= -791278662) {
						return;
					}

					return;
				}

				this.readField(buffer, opcode, hint, 965813090);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jt.o(" + ')');
		}
	}

	public void applySatVariant() {
		if (241976547 * this.flags != -1) {
			this.setFromRgb(this.flags * 1903428016, (byte) 1);
			this.hue = this.hueIndex * 785424460;
			this.saturation = this.satIndex * -38244454;
			this.lightness = 2048252665 * this.lightIndex;
		}

		this.setFromRgb(1135483005 * this.type, (byte) 1);
	}

	/**
	 * Same opcode handling as readOptions.
	 */
	void readHeader(PacketBuffer buffer, int opcode, int hint) {
		if (opcode == 1) {
			this.type = buffer.readMedium(1917714010) * 498139327;
		} else if (opcode == 2) {
			this.seed = buffer.readUnsignedByteA((byte) 116) * -1903101283;
		} else if (opcode == 5) {
			this.enabled = false;
		} else if (7 == opcode) {
			this.flags = buffer.readMedium(1819213452) * 430121163;
		}

	}

	public void applyLightVariant() {
		if (1771466833 * this.flags != -1) {
			this.setFromRgb(this.flags * -942353828, (byte) 1);
			this.hue = this.hueIndex * 763773995;
			this.saturation = this.satIndex * -1551768331;
			this.lightness = 1971382250 * this.lightIndex;
		}

		this.setFromRgb(-571841253 * this.type, (byte) 1);
	}

	// Converts a packed RGB value into hue, saturation and lightness indices.
	void setFromRgb(int rgb, byte needsStrictMode) {
		try {
			// Each channel is divided by 256, not 255, so a full channel of 255 becomes 0.99609375
			// and never reaches 1.0.
			double red = (double) (rgb >> 16 & 255) / 256.0D;
			double g = (double) (rgb >> 8 & 255) / 256.0D;
			double b = (double) (rgb & 255) / 256.0D;
			double min = red;
			if (g < red) {
				// Every caller in this class passes 1, so these guards pass; any other value
				// returns early or throws, leaving the indices partly set or unchanged.
				if (needsStrictMode != 1) {
					return;
				}

				min = g;
			}

			if (b < min) {
				min = b;
			}

			double max = red;
			if (g > red) {
				if (needsStrictMode != 1) {
					throw new IllegalStateException();
				}

				max = g;
			}

			if (b > max) {
				if (needsStrictMode != 1) {
					return;
				}

				max = b;
			}

			double hue = 0.0D;
			double sat = 0.0D;
			double light = (min + max) / 2.0D;
			// When min equals max the color is a gray, so hue and saturation stay 0 and only
			// lightness is computed.
			if (max != min) {
				if (needsStrictMode != 1) {
					return;
				}

				if (light < 0.5D) {
					if (needsStrictMode != 1) {
						return;
					}

					sat = (max - min) / (min + max);
				}

				if (light >= 0.5D) {
					if (needsStrictMode != 1) {
						return;
					}

					sat = (max - min) / (2.0D - max - min);
				}

				// Hue is taken from whichever channel is largest, with red checked first. Raw hue
				// runs from -1 up to 5, and only saturation and lightness are bounded later, so
				// hueIndex can be negative. For example, 0xFF00FF gives -1 and a hueIndex of -42.
				if (max == red) {
					if (needsStrictMode != 1) {
						throw new IllegalStateException();
					}

					hue = (g - b) / (max - min);
				} else if (max == g) {
					if (needsStrictMode != 1) {
						throw new IllegalStateException();
					}

					hue = 2.0D + (b - red) / (max - min);
				} else if (max == b) {
					if (needsStrictMode != 1) {
						throw new IllegalStateException();
					}

					hue = 4.0D + (red - g) / (max - min);
				}
			}

			// Casting truncates toward zero. For pure red, 0xFF0000: min is 0, max is 0.99609375
			// and light is 0.498, so sat is 1.0. The raw values are hue 0, sat 256 and light 127,
			// and sat is then bounded below.
			this.hueIndex = (int) (hue / 6.0D * 256.0D) * -1315318871;
			this.satIndex = (int) (sat * 256.0D) * 1522445251;
			this.lightIndex = (int) (light * 256.0D) * -364708263;
			// The bounds apply to the read-back value: a negative value becomes 0, and a value
			// above 255 is replaced with a fixed stored constant.
			if (this.satIndex * -1759175445 < 0) {
				if (needsStrictMode != 1) {
					return;
				}

				this.satIndex = 0;
			} else if (this.satIndex * -1759175445 > 255) {
				if (needsStrictMode != 1) {
					throw new IllegalStateException();
				}

				this.satIndex = 1676482365;
			}

			if (this.lightIndex * 1976855017 < 0) {
				this.lightIndex = 0;
			} else if (this.lightIndex * 1976855017 > 255) {
				if (needsStrictMode != 1) {
					throw new IllegalStateException();
				}

				this.lightIndex = 1488673447;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jt.j(" + ')');
		}
	}

	public void applyHueVariant() {
		if (-2039847671 * this.flags != -1) {
			this.setFromRgb(this.flags * 241976547, (byte) 1);
			this.hue = this.hueIndex * 763773995;
			this.saturation = 1109336041 * this.satIndex;
			this.lightness = 2048252665 * this.lightIndex;
		}
		this.setFromRgb(-1755156673 * this.type, (byte) 1);
	}

	void readHeaderAlt(PacketBuffer buffer, int opcode, int hint) {
		if (opcode == 1) {
			this.type = buffer.readMedium(2124541148) * 498139327;
		} else if (opcode == 2) {
			this.seed = buffer.readUnsignedByteA((byte) 123) * -1234392951;
		} else if (opcode == 5) {
			this.enabled = false;
		} else if (7 == opcode) {
			this.flags = buffer.readMedium(2144410046) * 430121163;
		}

	}

	/**
	 * Default state: type 0 and enabled true, with seed and flags set to fixed stored constants.
	 */
	public HslColor() {
		super();
		this.type = 0;
		this.seed = 1801256559;
		this.enabled = true;
		this.flags = -430121163;
	}

	/**
	 * When flags passes its check and threshold is 180 or less, this throws, and the exception is
	 * wrapped. Otherwise it runs the same two steps as applyColors.
	 */
	public void applyWithThreshold(short threshold) {
		try {
			if (241976547 * this.flags != -1) {
				if (threshold <= 180) {
					throw new IllegalStateException();
				}

				this.setFromRgb(this.flags * 241976547, (byte) 1);
				this.hue = this.hueIndex * 763773995;
				this.saturation = this.satIndex * 1073525221;
				this.lightness = 2048252665 * this.lightIndex;
			}

			this.setFromRgb(this.type * -1755156673, (byte) 1);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jt.m(" + ')');
		}

	}

	/**
	 * Converts flags and copies the resulting indices into hue, saturation and lightness, then
	 * converts type into the index fields.
	 */
	public void applyColors() {
		if (241976547 * this.flags != -1) {
			this.setFromRgb(this.flags * 241976547, (byte) 1);
			this.hue = this.hueIndex * 763773995;
			this.saturation = this.satIndex * 1073525221;
			this.lightness = 2048252665 * this.lightIndex;
		}

		this.setFromRgb(-1755156673 * this.type, (byte) 1);
	}

	/**
	 * Same HSL math as setFromRgb, without the guard argument; hue is divided by 6 before it is
	 * scaled by 256, which gives the same indices.
	 */
	void setFromRgbFast(int rgb) {
		double r = (double) (rgb >> 16 & 255) / 256.0D;
		double g = (double) (rgb >> 8 & 255) / 256.0D;
		double b = (double) (rgb & 255) / 256.0D;
		double min = r;
		if (g < r) {
			min = g;
		}

		if (b < min) {
			min = b;
		}

		double max = r;
		if (g > r) {
			max = g;
		}

		if (b > max) {
			max = b;
		}

		double hue = 0.0D;
		double sat = 0.0D;
		double avg = (min + max) / 2.0D;
		if (max != min) {
			if (avg < 0.5D) {
				sat = (max - min) / (min + max);
			}

			if (avg >= 0.5D) {
				sat = (max - min) / (2.0D - max - min);
			}

			if (max == r) {
				hue = (g - b) / (max - min);
			} else if (max == g) {
				hue = 2.0D + (b - r) / (max - min);
			} else if (max == b) {
				hue = 4.0D + (r - g) / (max - min);
			}
		}

		hue /= 6.0D;
		sat *= 256.0D;
		avg *= 256.0D;
		this.hueIndex = (int) (hue * 256.0D) * -1315318871;
		this.satIndex = (int) sat * 1522445251;
		this.lightIndex = (int) avg * -364708263;
		if (this.satIndex * -1759175445 < 0) {
			this.satIndex = 0;
		} else if (this.satIndex * -1759175445 > 255) {
			this.satIndex = 1676482365;
		}

		if (this.lightIndex * 1976855017 < 0) {
			this.lightIndex = 0;
		} else if (this.lightIndex * 1976855017 > 255) {
			this.lightIndex = 1488673447;
		}

	}

	static {
		// Created once when the class loads, with 64 as its argument, and shared by every
		// instance.
		colorCache = new LruCache(64);
	}

	/**
	 * Same HSL computation as setFromRgbFast, but it writes hueIndex and bounds lightIndex using
	 * factors different from the other converters.
	 */
	void setFromRgbClamped(int rgb) {
		double red = (double) (rgb >> 16 & 255) / 256.0D;
		double g = (double) (rgb >> 8 & 255) / 256.0D;
		double b = (double) (rgb & 255) / 256.0D;
		double min = red;
		if (g < red) {
			min = g;
		}

		if (b < min) {
			min = b;
		}

		double max = red;
		if (g > red) {
			max = g;
		}

		if (b > max) {
			max = b;
		}

		double hue = 0.0D;
		double sat = 0.0D;
		double light = (min + max) / 2.0D;
		if (max != min) {
			if (light < 0.5D) {
				sat = (max - min) / (min + max);
			}

			if (light >= 0.5D) {
				sat = (max - min) / (2.0D - max - min);
			}

			if (max == red) {
				hue = (g - b) / (max - min);
			} else if (max == g) {
				hue = 2.0D + (b - red) / (max - min);
			} else if (max == b) {
				hue = 4.0D + (red - g) / (max - min);
			}
		}

		hue /= 6.0D;
		sat *= 256.0D;
		light *= 256.0D;
		this.hueIndex = (int) (hue * 256.0D) * -1562255475;
		this.satIndex = (int) sat * 1522445251;
		this.lightIndex = (int) light * -364708263;
		if (this.satIndex * -1759175445 < 0) {
			this.satIndex = 0;
		} else if (this.satIndex * -1759175445 > 255) {
			this.satIndex = 1676482365;
		}

		if (this.lightIndex * -1196263476 < 0) {
			this.lightIndex = 0;
		} else if (this.lightIndex * -1293648079 > -1289583068) {
			this.lightIndex = 1488673447;
		}

	}
}
