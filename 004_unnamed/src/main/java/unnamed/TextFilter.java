package unnamed;

public class TextFilter {

	public static final int FLAG_FOUR = 4;

	public static final int FLAG_THIRTEEN = 13;

	public static final int FLAG_NINE = 9;

	public static final int FLAG_SIX = 6;

	public static final int FLAG_SEVEN = 7;

	public static final int FLAG_FIFTEEN = 15;

	public static final int FLAG_THREE = 3;

	public static final int FLAG_FOURTEEN = 14;

	public static final int FLAG_ONE = 1;

	TextFilter() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jb.<init>(" + ')');
		}
	}

	public static String sanitize(CharSequence text, LoginType loginType, int guard) {
		try {
			if (text == null) {
				if (guard != -1896450279) {
					throw new IllegalStateException();
				}

				return null;
			}

			int start = 0;

			int end;
			for (end = text.length(); start < end; ++start) {
				if (guard != -1896450279) {
					throw new IllegalStateException();
				}

				if (!CharTypes.isTrimmable(text.charAt(start), 2111177426)) {
					break;
				}
			}

			while (end > start && CharTypes.isTrimmable(text.charAt(end - 1), -30732021)) {
				if (guard != -1896450279) {
					throw new IllegalStateException();
				}

				--end;
			}

			int length = end - start;
			if (length >= 1) {
				int trimmedLength = length;
				int maxLength;

				if (loginType == null) {
					if (guard != -1896450279) {
						throw new IllegalStateException();
					}

					maxLength = 12;
				} else {
					switch (-138904115 * loginType.index) {
						case 4:
							maxLength = 20;
							break;
						default:
							maxLength = 12;
					}
				}

				if (trimmedLength <= maxLength) {
					StringBuilder builder = new StringBuilder(length);

					for (int i = start; i < end; ++i) {
						if (guard != -1896450279) {
							throw new IllegalStateException();
						}

						char c = text.charAt(i);
						boolean allowed;
						if (Character.isISOControl(c)) {
							allowed = false;
						} else if (SettingsTable.isAlphanumeric(c, (byte) 72)) {
							if (guard != -1896450279) {
								throw new IllegalStateException();
							}

							allowed = true;
						} else {
							// look the character up in both extra character tables
							allowed = false;
							char[] chars = NameChars.allowed;
							int j = 0;

							while (true) {
								if (j >= chars.length) {
									chars = NameChars.extraAllowed;
									j = 0;

									while (true) {
										if (j >= chars.length) {
											break;
										}

										if (guard != -1896450279) {
											throw new IllegalStateException();
										}

										if (c == chars[j]) {
											if (guard != -1896450279) {
												throw new IllegalStateException();
											}

											allowed = true;
											break;
										}

										++j;
									}
									break;
								}

								if (guard != -1896450279) {
									throw new IllegalStateException();
								}

								if (chars[j] == c) {
									if (guard != -1896450279) {
										throw new IllegalStateException();
									}

									allowed = true;
									break;
								}

								++j;
							}
						}

						if (!allowed) {
							if (guard != -1896450279) {
								throw new IllegalStateException();
							}
						} else {
							char normalized = CharNormalizer.normalize(c, (byte) 0);
							if ('\u0000' != normalized) {
								builder.append(normalized);
							}
						}
					}

					if (builder.length() == 0) {
						if (guard != -1896450279) {
							throw new IllegalStateException();
						}

						return null;
					} else {
						return builder.toString();
					}
				}
			}

			return null;

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "jb.o(" + ')');
		}
	}
}
