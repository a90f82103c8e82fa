/*
 * Holds one colour read from an opcode stream and derives hue, saturation, lightness and chroma
 * from its red, green and blue bytes. readAttributes reads opcodes until a 0 and passes each one
 * to readColorOp, where opcode 1 stores a 3-byte colour. update, recompute, reload and refresh
 * then run that colour through applyRgb, which fills in the HSL fields. The static members cover
 * several separate jobs: a shared archive and cache, string matching, a bit test, table lookup
 * with a fallback, byte conversion and image decoding.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ColorDefinition extends CacheableLinkedNode {
	static CacheStore sharedPixels;
	public static Archive codec;
	public int lightness;
	public int saturation;
	public static LruCache cache = new LruCache(64);
	public int chroma;
	int color;
	public int hue;
	static final int defaultSize = 2048;

	/**
	 * Recomputes the HSL fields from the stored colour. The byte passed is not 7, so none of
	 * applyRgb's check branches fire; recompute, reload and refresh do the same with other bytes.
	 */
	public void update() {
		this.applyRgb(582353211 * this.color, (byte) 12);
	}

	public void recompute() {
		this.applyRgb(582353211 * this.color, (byte) 77);
	}

	// Converts a packed RGB colour into hue, saturation and lightness.
	void computeHsl(int rgb) {
		// Dividing by 256 rather than 255 keeps every channel below 1.0, so 255 maps to about
		// 0.996.
		double red = (double) (rgb >> 16 & 255) / 256.0D;
		double green = (double) (rgb >> 8 & 255) / 256.0D;
		double blue = (double) (rgb & 255) / 256.0D;
		double min = red;
		if (green < red) {
			min = green;
		}

		if (blue < min) {
			min = blue;
		}

		double max = red;
		if (green > red) {
			max = green;
		}

		if (blue > max) {
			max = blue;
		}

		double hueSector = 0.0D;
		double sat = 0.0D;
		// Lightness is the midpoint of the largest and smallest channel. A grey (min equal to max)
		// skips the block below and keeps saturation and hueSector at 0.
		double light = (max + min) / 2.0D;
		if (min != max) {
			// The saturation formula depends on which half lightness is in. For pure red
			// (255,0,0), min is 0, max is 0.996 and light is 0.498, so sat = 0.996/0.996 = 1.0.
			if (light < 0.5D) {
				sat = (max - min) / (min + max);
			}

			if (light >= 0.5D) {
				sat = (max - min) / (2.0D - max - min);
			}

			// The channel that holds the maximum picks the sixth of the hue circle. On ties, red
			// is tested first, then green. With red largest and blue above green, as in
			// (255,0,128), hueSector is about -0.5, so hue can come out negative.
			if (red == max) {
				hueSector = (green - blue) / (max - min);
			} else if (max == green) {
				hueSector = 2.0D + (blue - red) / (max - min);
			} else if (blue == max) {
				hueSector = 4.0D + (red - green) / (max - min);
			}
		}

		hueSector /= 6.0D;
		this.saturation = (int) (256.0D * sat) * 886913217;
		this.lightness = (int) (256.0D * light) * 832070899;
		// The scaled values are kept within 0..255. Full saturation gives 256, which exceeds 255
		// and takes the upper branch; anything below 0 becomes 0.
		if (88823617 * this.saturation < 0) {
			this.saturation = 0;
		} else if (this.saturation * 88823617 > 255) {
			this.saturation = -1470396353;
		}

		if (this.lightness * -1334094789 < 0) {
			this.lightness = 0;
		} else if (this.lightness * -1334094789 > 255) {
			this.lightness = 1724681741;
		}

		// Chroma is saturation times lightness's distance to the nearer end, times 512. Pure red
		// gives 1.0 * 0.498 * 512, which is about 255.
		if (light > 0.5D) {
			this.chroma = (int) (sat * (1.0D - light) * 512.0D) * 185192541;
		} else {
			this.chroma = (int) (light * sat * 512.0D) * 185192541;
		}

		// A chroma below 1, as every grey gives, is replaced with a fixed value, so hue is
		// computed from that value times hueSector.
		if (this.chroma * 1647084533 < 1) {
			this.chroma = 185192541;
		}

		this.hue = (int) (1647084533 * this.chroma * hueSector) * 1518693581;
	}

	/**
	 * Only opcode 1 reads anything, a 3-byte value. Any other opcode consumes no bytes. The other
	 * readers below behave the same way.
	 */
	void decodeColorVariant(PacketBuffer buffer, int opcode, int extra) {
		if (1 == opcode) {
			this.color = buffer.readMedium(2020419030) * 1222193139;
		}

	}

	void readColorOpcodeAlt(PacketBuffer buffer, int opcode, int extra) {
		if (1 == opcode) {
			this.color = buffer.readMedium(2005911236) * 1222193139;
		}

	}

	void readColorOpcode(PacketBuffer buffer, int opcode, int extra) {
		if (1 == opcode) {
			this.color = buffer.readMedium(2142516736) * 1222193139;
		}

	}

	// Same conversion as computeHsl, guarded by the check value.
	void applyRgb(int rgb, byte check) {
		// When check is 7, most branches throw. On the green-is-max branch it returns before
		// writing any field. On the negative-saturation branch it returns after saturation and
		// lightness are written, leaving chroma and hue unchanged.
		try {
			double red = (double) (rgb >> 16 & 255) / 256.0D;
			double green = (double) (rgb >> 8 & 255) / 256.0D;
			double blue = (double) (rgb & 255) / 256.0D;
			double min = red;
			if (green < red) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				min = green;
			}

			if (blue < min) {
				min = blue;
			}

			double max = red;
			if (green > red) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				max = green;
			}

			if (blue > max) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				max = blue;
			}

			double hueSector = 0.0D;
			double sat = 0.0D;
			double light = (max + min) / 2.0D;
			if (min != max) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				if (light < 0.5D) {
					if (check == 7) {
						throw new IllegalStateException();
					}

					sat = (max - min) / (min + max);
				}

				if (light >= 0.5D) {
					if (check == 7) {
						throw new IllegalStateException();
					}

					sat = (max - min) / (2.0D - max - min);
				}

				if (red == max) {
					if (check == 7) {
						throw new IllegalStateException();
					}

					hueSector = (green - blue) / (max - min);
				} else if (max == green) {
					if (check == 7) {
						return;
					}

					hueSector = 2.0D + (blue - red) / (max - min);
				} else if (blue == max) {
					if (check == 7) {
						throw new IllegalStateException();
					}

					hueSector = 4.0D + (red - green) / (max - min);
				}
			}

			hueSector /= 6.0D;
			this.saturation = (int) (256.0D * sat) * 886913217;
			this.lightness = (int) (256.0D * light) * 832070899;
			if (88823617 * this.saturation < 0) {
				if (check == 7) {
					return;
				}

				this.saturation = 0;
			} else if (this.saturation * 88823617 > 255) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				this.saturation = -1470396353;
			}

			if (this.lightness * -1334094789 < 0) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				this.lightness = 0;
			} else if (this.lightness * -1334094789 > 255) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				this.lightness = 1724681741;
			}

			if (light > 0.5D) {
				if (check == 7) {
					throw new IllegalStateException();
				}

				this.chroma = (int) (sat * (1.0D - light) * 512.0D) * 185192541;
			} else {
				this.chroma = (int) (light * sat * 512.0D) * 185192541;
			}

			if (this.chroma * 1647084533 < 1) {
				this.chroma = 185192541;
			}

			this.hue = (int) (1647084533 * this.chroma * hueSector) * 1518693581;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.p(" + ')');
		}
	}

	/**
	 * Opcode 1 throws when check is 0. readAttributes passes -93.
	 */
	void readColorOp(PacketBuffer buffer, int opcode, int extra, byte check) {
		try {
			if (1 == opcode) {
				if (check == 0) {
					throw new IllegalStateException();
				}

				this.color = buffer.readMedium(2080220112) * 1222193139;
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.j(" + ')');
		}
	}

	/**
	 * Reading stops at opcode 0. A check of 0 or below turns that end into an exception.
	 */
	public void readAttributes(PacketBuffer buffer, int extra, byte check) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByteA((byte) 123);
				if (opcode == 0) {
					if (check <= 0) {
						throw new IllegalStateException();
					}
					break;
				}

				this.readColorOp(buffer, opcode, extra, (byte) -93);
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.q(" + ')');
		}
	}

	/**
	 * Delegates to ByPriceComparator.matches, comparing the value against "openjs" in the given
	 * mode.
	 */
	static boolean isOpenJs(String value, int mode, byte check) {
		try {
			return ByPriceComparator.matches(value, mode, "openjs", (byte) -18);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.j(" + ')');
		}
	}

	/**
	 * Tests bit 30, so 0x40000000 counts as set. When the bit is set, any check other than 7
	 * throws.
	 */
	public static boolean hasHighFlag(int value, byte check) {
		try {
			boolean set;
			if ((value >> 30 & 1) != 0) {
				if (check != 7) {
					throw new IllegalStateException();
				}

				set = true;
			} else {
				set = false;
			}

			return set;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.g(" + ')');
		}
	}

	/**
	 * A null table or a missing key yields the fallback, but only when check equals the expected
	 * value. A found node's value is cast to String.
	 */
	static String lookupString(NodeTable bucket, int key, String fallback, int check) {
		try {
			if (bucket == null) {
				if (check != -1916318659) {
					throw new IllegalStateException();
				} else {
					return fallback;
				}
			} else {
				ObjectNode node = (ObjectNode) bucket.get(key);
				if (node == null) {
					if (check != -1916318659) {
						throw new IllegalStateException();
					} else {
						return fallback;
					}
				} else {
					return (String) node.value;
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.q(" + ')');
		}
	}

	/**
	 * Null gives null. A byte array is returned as it is, or passed through RenderQueue.copyBytes
	 * when copy is true. A ByteSource is encoded. Any other type throws IllegalArgumentException,
	 * which the catch below wraps.
	 */
	public static byte[] toByteArray(Object source, boolean copy, byte check) {
		try {
			if (null == source) {
				return null;
			} else {
				if (source instanceof byte[]) {
					if (check <= 0) {
						throw new IllegalStateException();
					}

					byte[] bytes = (byte[]) ((byte[]) source);
					if (copy) {
						if (check <= 0) {
							throw new IllegalStateException();
						}

						return RenderQueue.copyBytes(bytes, -92628097);
					}

					return bytes;
				} else if (source instanceof ByteSource) {
					if (check <= 0) {
						throw new IllegalStateException();
					} else {
						return ((ByteSource) source).encodeWith(300747627);
					}
				} else {
					throw new IllegalArgumentException();
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.o(" + ')');
		}
	}

	/**
	 * The archive is held in a static field, so every ColorDefinition sees the same one.
	 */
	public static void setCodec(Archive archive) {
		ColorDefinition.codec = archive;
	}

	public static final SpritePixels decodeImage(byte[] data, int extra) {
		try {
			Object result = null;

			try {
				// ImageIO.read returns null when no reader accepts the bytes. getWidth then
				// throws, and the error is wrapped rather than producing an empty sprite.
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
				int width = image.getWidth();
				int height = image.getHeight();
				int[] pixels = new int[height * width];
				// With offset 0 and scansize equal to width, the pixels fill the array row by row,
				// one int per pixel.
				PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
				grabber.grabPixels();
				return new SpritePixels(pixels, width, height);
			} catch (IOException | InterruptedException e) {
				// An I/O error or an interrupted grab yields a 0-by-0 sprite.
				return new SpritePixels(0, 0);
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.m(" + ')');
		}
	}

	/**
	 * A new definition starts with colour 0 until opcode 1 sets it.
	 */
	public ColorDefinition() {
		this.color = 0;
	}

	void decodeScaledColor(PacketBuffer buffer, int opcode, int extra) {
		if (1 == opcode) {
			this.color = buffer.readMedium(1959155383) * 1222193139;
		}

	}

	void parseColor(PacketBuffer buffer, int opcode, int extra) {
		if (1 == opcode) {
			this.color = buffer.readMedium(2128542806) * 1222193139;
		}

	}

	public void reload() {
		this.applyRgb(582353211 * this.color, (byte) 55);
	}

	public void refresh(int extra) {
		try {
			this.applyRgb(582353211 * this.color, (byte) -14);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "iw.o(" + ')');
		}
	}
}
