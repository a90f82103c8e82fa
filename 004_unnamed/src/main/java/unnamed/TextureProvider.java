package unnamed;

/**
 * The textures that ground and models may be painted with (ColorPalette.textureColors), as far as
 * the code reads them: the renderer's stand-in, for no renderer of the scene's models is in the
 * code. Texture id is file id of group 0 in the texture archive; each file starts with the
 * texture's average colour as a packed HSL (an unsigned short, the form ColorPalette.hslToRgb
 * indexes), which is what the minimap and the map colours use in place of the texture. Decoded
 * values are cached until clear.
 */
public class TextureProvider {
	final Archive archive;

	final int[] averageHsl;

	final boolean[] loaded;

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
	 * The renderer's call for the palette's brightness (ColorPalette.setBrightness): the average
	 * colours do not depend on it, so nothing changes.
	 */
	void setBrightness(double brightness) {
	}
}
