package unnamed;

/**
 * The textures that ground and models may be painted with (ColorPalette.textureColors). Texture id
 * is file id of group 0 in the texture archive; each file starts with the texture's average colour
 * as a packed HSL (an unsigned short, the form ColorPalette.hslToRgb indexes), which is what the
 * minimap and flat-shaded models use in place of the texture. Decoded values are cached until
 * clear; the brightness is the one the palette was last built with.
 */
public class TextureProvider {
	final Archive archive;

	final int[] averageHsl;

	final boolean[] loaded;

	double brightness = 1.0D;

	TextureProvider(Archive archive, int count) {
		this.archive = archive;
		this.averageHsl = new int[count];
		this.loaded = new boolean[count];
	}

	/**
	 * The average colour of texture textureId as a packed HSL; 0 while its file is not loaded or
	 * for an id the provider does not hold.
	 */
	int getHsl(int textureId, int guard) {
		if (textureId < 0 || textureId >= this.averageHsl.length) {
			return 0;
		}
		if (!this.loaded[textureId]) {
			byte[] data = this.archive.getFile(0, textureId, guard);
			if (data == null || data.length < 2) {
				return 0;
			}
			this.averageHsl[textureId] = new PacketBuffer(data).readUnsignedShort(471084162);
			this.loaded[textureId] = true;
		}
		return this.averageHsl[textureId];
	}

	/**
	 * Drops what was decoded, so each texture is read again on its next use.
	 */
	void clear(int guard) {
		java.util.Arrays.fill(this.loaded, false);
	}

	/**
	 * Follows the palette's brightness (ColorPalette.setBrightness); textures decoded for the old
	 * one are dropped.
	 */
	void setBrightness(double brightness) {
		this.brightness = brightness;
		this.clear(0);
	}
}
