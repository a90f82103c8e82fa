package unnamed;

/**
 * The 3D view's shared state: the viewport centre and zoom that project view space to the screen
 * (screen x = viewportCenterX + x * viewportZoom / z), the palette that turns a 16-bit hsl colour
 * (hue << 10 | saturation << 7 | lightness) into rgb, and the textures' provider. The rotate
 * helpers turn a point of view space back by the camera's pitch and yaw; sin and cos are
 * TrigTables values (scaled by 65536).
 */
public class ColorPalette {
	static int viewportCenterX;
	static int viewportCenterY;
	static int viewportZoom = 512;
	static int[] hslToRgb = new int[65536];
	static TextureProvider textureColors;

	static {
		setBrightness(0.8);
	}

	/**
	 * Rebuilds the palette; each channel c becomes 256 * (c / 256) ^ brightness, so a brightness
	 * below 1 lightens the colours.
	 */
	static void setBrightness(double brightness) {
		for (int hsl = 0; hsl < 65536; ++hsl) {
			double hue = (double) (hsl >> 10 & 63) / 64.0D + 0.0078125D;
			double saturation = (double) (hsl >> 7 & 7) / 8.0D + 0.0625D;
			double lightness = (double) (hsl & 127) / 128.0D;
			int rgb = SceneBuilder.hslToRgb(hue, saturation, lightness);
			int red = (int) (Math.pow((double) (rgb >> 16 & 255) / 256.0D, brightness) * 256.0D);
			int green = (int) (Math.pow((double) (rgb >> 8 & 255) / 256.0D, brightness) * 256.0D);
			int blue = (int) (Math.pow((double) (rgb & 255) / 256.0D, brightness) * 256.0D);
			rgb = red << 16 | green << 8 | blue;
			hslToRgb[hsl] = rgb == 0 ? 1 : rgb;
		}
	}

	static int rotatePitchY(int y, int z, int sin, int cos) {
		return y * cos + z * sin >> 16;
	}

	static int rotatePitchZ(int y, int z, int sin, int cos) {
		return z * cos - y * sin >> 16;
	}

	static int rotateYawX(int x, int z, int sin, int cos) {
		return x * cos - z * sin >> 16;
	}

	static int rotateYawZ(int x, int z, int sin, int cos) {
		return x * sin + z * cos >> 16;
	}
}
