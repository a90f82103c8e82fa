/*
 * Provides three Tiered constants and a helper that flattens a Throwable's stack trace into one
 * line. Each constant stores two scaled ints; getOffset returns code times one constant, and each
 * of the other four accessors uses its own multiplier on the same code. All four values methods
 * return a new array in the order TWO, ZERO, ONE.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class Priority implements Tiered {

	@Override
	public int getOffset(int i) {
		try {
			return -1134818825 * code;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lw.m(" + ')');
		}
	}

	// Condenses a stack trace into one line of "File:line" or method names, separated by spaces.
	static String formatStackTrace(Throwable throwable, int i) throws IOException {
		try {
			String result = "";
			// A WrappedException adds its context and " | " as a prefix, and its cause is traced
			// instead; each check here needs i equal to -353829952, or IllegalStateException is
			// thrown and rewrapped.
			if (throwable instanceof WrappedException) {
				if (- 353829952 != i) {
					throw new IllegalStateException();
				}

				WrappedException wrapped = (WrappedException)throwable;
				result = wrapped.context + " | ";
				throwable = wrapped.cause;
			}

			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
			printWriter.close();
			String trace = stringWriter.toString();
			BufferedReader reader = new BufferedReader(new StringReader(trace));
			// The first line, the exception's own description, is held back and appended after "|
			// " once the frame lines run out.
			String firstLine = reader.readLine();

			readLoop:
			while(true) {
				while(true) {
					while(true) {
						String line = reader.readLine();
						if (line == null) {
							result = result + "| " + firstLine;
							return result;
						}

						// Codes 40 and 41 are '(' and ')'; a frame line such as "at
						// a.B.m(B.java:12)" yields "B:12", because dropping five characters from
						// the ".java:" index removes ".java" but keeps the colon.
						int openParen = line.indexOf(40);
						int closeParen = line.indexOf(41, openParen + 1);
						String location;
						if (openParen >= 0) {
							if (- 353829952 != i) {
								throw new IllegalStateException();
							}

							if (closeParen >= 0) {
								if (- 353829952 != i) {
									throw new IllegalStateException();
								}

								location = line.substring(openParen + 1, closeParen);
								int javaIndex = location.indexOf(".java:");
								if (javaIndex >= 0) {
									if (- 353829952 != i) {
										throw new IllegalStateException();
									}

									location = location.substring(0, javaIndex) + location.substring(javaIndex + 5);
									result = result + location + ' ';
									continue readLoop;
								}

								// With no ".java:" inside, as in "(Native Method)", only the text
								// before '(' is kept; lines without parentheses, such as "... 3
								// more", fall through whole.
								line = line.substring(0, openParen);
							}
						}

						line = line.trim();
						// 32 and 9 are space and tab, so only the last word is kept: "at a.B.m"
						// becomes "a.B.m" and "... 3 more" becomes "more".
						line = line.substring(line.lastIndexOf(32) + 1);
						line = line.substring(line.lastIndexOf(9) + 1);
						result = result + line + ' ';
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lw.q(" + ')');
		}
	}

	public static Priority[] values() {
		return new Priority[]{TWO,ZERO,ONE};
	}

	public static Priority[] valuesAll() {
		return new Priority[]{TWO,ZERO,ONE};
	}

	public static Priority[] valuesDefault() {
		return new Priority[]{TWO,ZERO,ONE};
	}

	public static Priority[] valuesCopy() {
		return new Priority[]{TWO,ZERO,ONE};
	}

	@Override
	public int getHeight() {
		return -1688826036 * code;
	}

	@Override
	public int getWidth() {
		return -1798546912 * code;
	}

	@Override
	public int getDepth() {
		return 882160207 * code;
	}

	@Override
	public int getSize() {
		return 1727493356 * code;
	}

	public static final Priority ZERO = new Priority(0, 0);
	static final Priority ONE = new Priority(1, 1);
	static final Priority TWO = new Priority(2, 2);
	final int code;
	public final int value;

	/**
	 * The first argument becomes value and the second becomes code, each multiplied by its own
	 * constant.
	 */
	Priority(int i, int i2) {
		try {
			value = i * 1615110019;
			code = i2 * -1717205049;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "lw.<init>(" + ')');
		}
	}
}
