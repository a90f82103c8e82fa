/*
 * Defines an abstract source of byte arrays whose subclasses supply encoding and header, data,
 * footer and buffer accessors. Its static helpers are two identical full-array copiers and a
 * converter that produces bytes from a value.
 */
package unnamed;

public abstract class ByteSource {

	ByteSource() {
		try {
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hq.<init>(" + ')');
		}
	}

	static byte[] cloneBytes(byte[] data) {
		int dataLength = data.length;
		byte[] target = new byte[dataLength];
		System.arraycopy(data, 0, target, 0, dataLength);
		return target;
	}

	/**
	 * Null gives null. A byte[] comes back as the same object unless copy is true. A ByteSource is
	 * asked for its bytes through encodeWith. Any other type throws IllegalArgumentException.
	 */
	public static byte[] toByteArray(Object value, boolean copy) {
		if (null == value) {
			return null;
		} else if (value instanceof byte[]) {
			byte[] bytes = (byte[]) value;
			if (copy) {
				return RenderQueue.copyBytes(bytes, 1136705435);
			} else {
				return bytes;
			}
		} else if (value instanceof ByteSource) {
			return ((ByteSource) value).encodeWith(300747627);
		} else {
			throw new IllegalArgumentException();
		}
	}

	static byte[] cloneArray(byte[] data) {
		int dataLength = data.length;
		byte[] target = new byte[dataLength];
		System.arraycopy(data, 0, target, 0, dataLength);
		return target;
	}

	abstract byte[] encode();

	public abstract void write(byte[] data, byte flag);

	public abstract void setData(byte[] data);

	abstract byte[] getBuffer();

	public abstract void setBuffer(byte[] data);

	abstract byte[] getHeader();

	public abstract void setHeader(byte[] data);

	abstract byte[] getData();

	abstract byte[] getFooter();

	abstract byte[] encodeWith(int guard);
}
