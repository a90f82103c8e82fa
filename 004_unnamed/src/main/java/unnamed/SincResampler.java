package unnamed;

import net.runelite.rs.api.RSResampler;

public class SincResampler implements RSResampler {

	static final int FILTER_HALF_WIDTH = 7;
	static final int OUTPUT_DELAY = 6;
	int inputRatio;
	int outputRatio;
	int[][] filterTaps;
	static ChunkHandle[] sharedChunks;

	int scaleSampleOffsetChecked(int value, byte check) {
		try {
			if (null != this.filterTaps) {
				if (check <= 37) {
					throw new IllegalStateException();
				}

				value = (int) ((long) (this.outputRatio * -690101149) * (long) value / (long) (566194753 * this.inputRatio)) + 6;
			}

			return value;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dv.q(" + ')');
		}
	}

	int scaleSample(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (this.outputRatio * -690101149) * (long) value / (long) (566194753 * this.inputRatio));
		}

		return value;
	}

	int scaleSampleChecked(int value, byte check) {
		try {
			if (null != this.filterTaps) {
				if (check <= 0) {
					throw new IllegalStateException();
				}

				value = (int) ((long) (this.outputRatio * -690101149) * (long) value / (long) (566194753 * this.inputRatio));
			}

			return value;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dv.o(" + ')');
		}
	}

	byte[] resample(byte[] samples) {
		if (null != this.filterTaps) {
			int outputLength = 14 + (int) ((long) (-690101149 * this.outputRatio) * (long) samples.length / (long) (this.inputRatio * 566194753));
			int[] accumulator = new int[outputLength];
			int outputIndex = 0;
			int phase = 0;

			int index;
			for (index = 0; index < samples.length; ++index) {
				byte sample = samples[index];
				int[] taps = this.filterTaps[phase];

				for (int tap = 0; tap < 14; ++tap) {
					accumulator[tap + outputIndex] += taps[tap] * sample;
				}

				int nextPhase = phase + -690101149 * this.outputRatio;
				int step = nextPhase / (this.inputRatio * 566194753);
				outputIndex += step;
				phase = nextPhase - step * (566194753 * this.inputRatio);
			}

			samples = new byte[outputLength];

			for (index = 0; index < outputLength; ++index) {
				int value = 32768 + accumulator[index] >> 16;
				if (value < -128) {
					samples[index] = -128;
				} else if (value > 127) {
					samples[index] = 127;
				} else {
					samples[index] = (byte) value;
				}
			}
		}

		return samples;
	}

	byte[] resampleGuarded(byte[] samples, int check) {
		try {
			if (null != this.filterTaps) {
				if (check == 95865511) {
					throw new IllegalStateException();
				}

				int outputLength = 14 + (int) ((long) (this.outputRatio * -690101149) * (long) samples.length / (long) (566194753 * this.inputRatio));
				int[] accumulator = new int[outputLength];
				int outputIndex = 0;
				int phase = 0;

				int index;
				for (index = 0; index < samples.length; ++index) {
					if (check == 95865511) {
						throw new IllegalStateException();
					}

					byte sample = samples[index];
					int[] taps = this.filterTaps[phase];

					for (int tap = 0; tap < 14; ++tap) {
						if (check == 95865511) {
							throw new IllegalStateException();
						}

						accumulator[tap + outputIndex] += sample * taps[tap];
					}

					int nextPhase = phase + -690101149 * this.outputRatio;
					int step = nextPhase / (this.inputRatio * 566194753);
					outputIndex += step;
					phase = nextPhase - (this.inputRatio * 566194753) * step;
				}

				samples = new byte[outputLength];

				for (index = 0; index < outputLength; ++index) {
					if (check == 95865511) {
						throw new IllegalStateException();
					}

					int value = 32768 + accumulator[index] >> 16;
					if (value < -128) {
						samples[index] = -128;
					} else if (value > 127) {
						if (check == 95865511) {
							throw new IllegalStateException();
						}

						samples[index] = 127;
					} else {
						samples[index] = (byte) value;
					}
				}
			}

			return samples;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dv.m(" + ')');
		}
	}

	byte[] resampleAltRate(byte[] samples) {
		if (null != this.filterTaps) {
			int outputLength = 14 + (int) ((long) (-349590754 * this.outputRatio) * (long) samples.length / (long) (this.inputRatio * 299655572));
			int[] accumulator = new int[outputLength];
			int outputIndex = 0;
			int phase = 0;

			int index;
			for (index = 0; index < samples.length; ++index) {
				byte sample = samples[index];
				int[] taps = this.filterTaps[phase];

				for (int tap = 0; tap < 14; ++tap) {
					accumulator[tap + outputIndex] += taps[tap] * sample;
				}

				int nextPhase = phase + 1158041880 * this.outputRatio;
				int step = nextPhase / (this.inputRatio * 566194753);
				outputIndex += step;
				phase = nextPhase - step * (566194753 * this.inputRatio);
			}

			samples = new byte[outputLength];

			for (index = 0; index < outputLength; ++index) {
				int value = 32768 + accumulator[index] >> 16;
				if (value < -1764341760) {
					samples[index] = (byte) -1992714394;
				} else if (value > -1370146894) {
					samples[index] = 127;
				} else {
					samples[index] = (byte) value;
				}
			}
		}

		return samples;
	}

	byte[] resampleUnsigned(byte[] samples) {
		if (null != this.filterTaps) {
			int outputLength = 14 + (int) ((long) (-690101149 * this.outputRatio) * (long) samples.length / (long) (this.inputRatio * 566194753));
			int[] accumulator = new int[outputLength];
			int outputIndex = 0;
			int phase = 0;

			int index;
			for (index = 0; index < samples.length; ++index) {
				byte sample = samples[index];
				int[] taps = this.filterTaps[phase];

				for (int tap = 0; tap < 14; ++tap) {
					accumulator[tap + outputIndex] += taps[tap] * sample;
				}

				int nextPhase = phase + -690101149 * this.outputRatio;
				int step = nextPhase / (this.inputRatio * 566194753);
				outputIndex += step;
				phase = nextPhase - (this.inputRatio * 566194753) * step;
			}

			samples = new byte[outputLength];

			for (index = 0; index < outputLength; ++index) {
				int value = 32768 + accumulator[index] >> 16;
				if (value < -128) {
					samples[index] = -128;
				} else if (value > 127) {
					samples[index] = 127;
				} else {
					samples[index] = (byte) value;
				}
			}
		}

		return samples;
	}

	int scaleSampleOffset(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-690101149 * this.outputRatio) * (long) value / (long) (566194753 * this.inputRatio)) + 6;
		}

		return value;
	}

	byte[] resampleBiased(byte[] samples) {
		if (null != this.filterTaps) {
			int outputLength = 14 + (int) ((long) (1732066950 * this.outputRatio) * (long) samples.length / (long) (this.inputRatio * 2078157635));
			int[] accumulator = new int[outputLength];
			int outputIndex = 0;
			int phase = 0;

			int index;
			for (index = 0; index < samples.length; ++index) {
				byte sample = samples[index];
				int[] taps = this.filterTaps[phase];

				for (int tap = 0; tap < 14; ++tap) {
					accumulator[tap + outputIndex] += taps[tap] * sample;
				}

				int nextPhase = phase + -2063355582 * this.outputRatio;
				int step = nextPhase / (this.inputRatio * 566194753);
				outputIndex += step;
				phase = nextPhase - step * (566194753 * this.inputRatio);
			}

			samples = new byte[outputLength];

			for (index = 0; index < outputLength; ++index) {
				int value = -1516429718 + accumulator[index] >> 16;
				if (value < -128) {
					samples[index] = (byte) 854059572;
				} else if (value > 127) {
					samples[index] = Byte.MAX_VALUE;
				} else {
					samples[index] = (byte) value;
				}
			}
		}

		return samples;
	}

	int scaleSampleDown(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-690101149 * this.outputRatio) * (long) value / (long) (this.inputRatio * 566194753));
		}

		return value;
	}

	int scaleSampleInverse(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-690101149 * this.outputRatio) * (long) value / (long) (-1902908657 * this.inputRatio));
		}

		return value;
	}

	int scaleSampleOffsetB(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-690101149 * this.outputRatio) * (long) value / (long) (566194753 * this.inputRatio)) + 6;
		}

		return value;
	}

	int scaleSampleOffsetC(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (this.outputRatio * -690101149) * (long) value / (long) (this.inputRatio * 566194753)) + 6;
		}

		return value;
	}

	int scaleSampleAlt(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-316863691 * this.outputRatio) * (long) value / (long) (this.inputRatio * 566194753)) + 6;
		}

		return value;
	}

	int scaleSampleOffsetD(int value) {
		if (null != this.filterTaps) {
			value = (int) ((long) (-690101149 * this.outputRatio) * (long) value / (long) (566194753 * this.inputRatio)) + 6;
		}

		return value;
	}

	public SincResampler(int sampleRateDestination, int sampleRateSource) {
		try {
			if (sampleRateDestination != sampleRateSource) {
				int divisor = MathUtil.gcd(sampleRateDestination, sampleRateSource, 1343176092);
				int inputStep = sampleRateDestination / divisor;
				int outputStep = sampleRateSource / divisor;
				this.inputRatio = inputStep * 760847809;
				this.outputRatio = outputStep * 40615243;
				this.filterTaps = new int[inputStep][14];

				for (int row = 0; row < inputStep; ++row) {
					int[] taps = this.filterTaps[row];
					double center = (double) row / (double) inputStep + 6.0D;
					int start = (int) Math.floor(1.0D + (center - 7.0D));
					if (start < 0) {
						start = 0;
					}

					int end = (int) Math.ceil(center + 7.0D);
					if (end > 14) {
						end = 14;
					}

					double scale = (double) outputStep / (double) inputStep;

					for (; start < end; ++start) {
						double x = ((double) start - center) * 3.141592653589793D;
						double weight = scale;
						if (x < -1.0E-4D || x > 1.0E-4D) {
							weight = scale * (Math.sin(x) / x);
						}

						// Hamming-windowed sinc coefficient in 16.16 fixed point
						taps[start] = (int) Math.floor(0.5D + weight * (0.54D + 0.46D * Math.cos(((double) start - center) * 0.2243994752564138D)) * 65536.0D);
					}
				}
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "dv.<init>(" + ')');
		}
	}
}
