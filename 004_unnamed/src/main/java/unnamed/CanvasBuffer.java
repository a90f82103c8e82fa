/*
 * Holds the client's pixel array as an AWT image and paints it onto a canvas component. The
 * constructor wraps the pixels array in a packed-RGB BufferedImage and attaches the canvas. When
 * the client reports GPU mode, init swaps in an ARGB premultiplied image built over the array
 * returned by getPixels. The public draw entry points either hand the buffer to the client
 * callbacks or go through drawClipped, which paints the whole image at the origin through a
 * temporary clip rectangle. The canvas and image fields are read by every draw method, so the
 * canvas must be set before any draw runs.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Shape;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.nio.IntBuffer;
import java.util.Hashtable;

import net.runelite.rs.api.RSClient;
import net.runelite.rs.api.RSMainBufferProvider;

public final class CanvasBuffer extends RasterBuffer implements RSMainBufferProvider
{
	/**
	 * Target component for every draw and repaint. attachCanvas, bindCanvas, updateCanvas and
	 * replaceCanvas all just assign this field.
	 */
	Component canvas;

	/**
	 * Image painted by every drawImage call; it starts as the packed-RGB image from the
	 * constructor and may be replaced by init or setImage.
	 */
	Image image;

	CanvasBuffer(int width, int height, Component component) {
		try {
			this.width = width * -637385021;
			this.height = height * -584932545;
			// One int per pixel plus a spare slot. The DataBufferInt below wraps this array rather
			// than copying it, so writes to pixels show up in the image.
			this.pixels = new int[width * height + 1];
			DataBufferInt dataBuffer = new DataBufferInt(this.pixels, this.pixels.length);
			// Masks 0xff0000, 0xff00 and 0xff give red, green and blue with no alpha mask, so the
			// top byte of each pixel is ignored.
			ColorModel colorModel = new DirectColorModel(32, 16711680, 65280, 255);
			WritableRaster raster = Raster.createWritableRaster(colorModel.createCompatibleSampleModel(1291852267 * this.width, this.height * -1133589313), dataBuffer, null);
			this.image = new BufferedImage(colorModel, raster, false, new Hashtable());
			this.attachCanvas(component, (byte) -74);
			// applyPixels() runs after the canvas is attached, and init() runs last so it can replace
			// the image.
			this.applyPixels(25855118);
			this.init(width, height, component);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bq.<init>(" + ')');
		}
	}

	/**
	 * Does nothing unless the client is in GPU mode, in which case the constructor's image stays
	 * otherwise. The replacement uses an sRGB model with an alpha mask of 0xff000000 and
	 * premultiplied alpha, sized from the raw width and height arguments.
	 */
	public void init(int width, int height, Component component) {
		if (!((RSClient) ClientHolder.clientRef).isGpu())
			return;

		int[] pixels = getPixels();
		DataBufferInt db = new DataBufferInt(pixels, pixels.length);

		DirectColorModel cm = new DirectColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB),
				32,
				0xff0000, 0xff00, 0xff, 0xff000000,
				true,
				DataBuffer.TYPE_INT);

		WritableRaster raster = Raster.createWritableRaster(cm.createCompatibleSampleModel(width, height), db, null);

		setImage(new BufferedImage(cm, raster, true, new Hashtable()));
	}

	@Override
	public final void draw(int x, int y, byte hookStack) {
		try {
			this.drawWithCallbacks(this.canvas.getGraphics(), x, y, 2097062254);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bq.o(" + ')');
		}
	}

	/**
	 * drawRegion, drawArea and the five-argument draw all clip to the given rectangle through
	 * drawClipped, using the canvas's current Graphics.
	 */
	@Override
	public final void drawRegion(int x, int y, int width, int height) {
		drawClipped(canvas.getGraphics(), x, y, width, height, -199223642);
	}

	/**
	 * Paints the image at the origin with drawing limited to the rectangle intersected with the
	 * existing clip, then puts the old clip back. If painting throws, a repaint of the canvas is
	 * requested instead.
	 */
	final void drawClippedDirect(Graphics graphics, int x, int y, int width, int height) {
		try {
			Shape clip = graphics.getClip();
			graphics.clipRect(x, y, width, height);
			graphics.drawImage(this.image, 0, 0, this.canvas);
			graphics.setClip(clip);
		} catch (Exception e) {
			this.canvas.repaint();
		}

	}

	final void bindCanvas(Component canvas) {
		this.canvas = canvas;
	}

	/**
	 * Same clip, draw and restore steps as drawClippedDirect. Because the inner catch takes any
	 * Exception first, the outer wrapper only sees a RuntimeException thrown by repaint itself.
	 */
	final void drawClipped(Graphics graphics, int x, int y, int width, int height, int hookStack) {
		try {
			try {
				Shape clip = graphics.getClip();
				// clipRect intersects with the current clip, so the area drawn is never larger
				// than what the caller's Graphics already allowed.
				graphics.clipRect(x, y, width, height);
				graphics.drawImage(this.image, 0, 0, this.canvas);
				graphics.setClip(clip);
			} catch (Exception e) {
				this.canvas.repaint();
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bq.p(" + ')');
		}
	}

	/**
	 * Draws the full image with its top-left corner at x, y and falls back to a repaint request on
	 * failure; drawImageDirect has the same body.
	 */
	final void drawImageAt(Graphics graphics, int x, int y) {
		try {
			graphics.drawImage(this.image, x, y, this.canvas);
		} catch (Exception e) {
			this.canvas.repaint();
		}
	}

	final void attachCanvas(Component canvas, byte hookStack) {
		try {
			this.canvas = canvas;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bq.m(" + ')');
		}
	}

	@Override
	public final void draw(int x, int y) {
		this.drawWithCallbacks(this.canvas.getGraphics(), x, y, 2067394433);
	}

	/**
	 * Passes this buffer, the Graphics and the position to the client's callbacks object, which
	 * performs the actual drawing.
	 */
	final void drawWithCallbacks(Graphics graphics, int x, int y, int hookStack) {
		((RSClient) ClientHolder.clientRef).getCallbacks().draw(this, graphics, x, y);
	}

	final void updateCanvas(Component canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void drawArea(int x, int y, int width, int height) {
		this.drawClipped(canvas.getGraphics(), x, y, width, height, -199223642);
	}

	@Override
	public final void draw(int x, int y, int width, int height, int hookStack) {
		try {
			this.drawClipped(this.canvas.getGraphics(), x, y, width, height, -199223642);
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "bq.q(" + ')');
		}
	}

	final void drawImageDirect(Graphics graphics, int x, int y) {
		try {
			graphics.drawImage(this.image, x, y, this.canvas);
		} catch (Exception e) {
			this.canvas.repaint();
		}

	}

	final void replaceCanvas(Component canvas) {
		this.canvas = canvas;
	}

	public Component getCanvas() {
		return canvas;
	}

	/**
	 * Replaces the image that every draw method paints.
	 */
	public void setImage(Image image) {
		this.image = image;
	}

	public Image getImage() {
		return image;
	}

	public IntBuffer buffer;
}
