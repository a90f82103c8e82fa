/*
 * Synthesizes a short sound as integer samples clamped to the 16-bit range, using envelopes and
 * settings read from a PacketBuffer. One of the readSound methods first fills the envelope,
 * harmonic, echo and filter fields from the stream. A render method then resets the envelopes and
 * sums up to five delayed harmonics of one waveform, with optional vibrato and tremolo. It then
 * applies an optional on/off gate, an echo and an envelope-driven IIR filter, and clamps the
 * result. Rendering writes into static scratch arrays shared by all instances, so each returned
 * array is overwritten by the next render from any instance.
 */
package unnamed;

import java.util.Random;

public class SoundEffect {

		/**
		 * These defaults hold until a readSound method overwrites duration and startOffset with
		 * values from the stream.
		 */
		SoundEffect() {
				duration = 500;
				startOffset = 0;
		}

		/**
		 * Returns one sample of waveform k at phase i with amplitude j, using the low 15 bits of i
		 * as the position in a 32768-step cycle; any k other than 1 to 4 yields silence. For k ==
		 * 3, i = 8192 and j = 1000 give (8192 * 1000 >> 14) - 1000 = 500 - 1000 = -500, so the
		 * ramp runs from -j up to just under +j.
		 */
		final int waveformSample(int i, int j, int k) {
				// Square wave: +j while the masked phase is below 16384 and -j above it, so phase
				// 20000 returns -j.
				if (k == 1)
						if ((i & 0x7fff) < 16384)
								return j;
						else
								return -j;
				// The sine table holds values scaled by 16384, so shifting the product right by 14
				// leaves a sine whose peak is j.
				if (k == 2)
						return sineTable[i & 0x7fff] * j >> 14;
				if (k == 3)
						return ((i & 0x7fff) * j >> 14) - j;
				// Each noise entry is -1 or +1, so this returns plus or minus j; dividing the
				// phase first makes each noise value hold over a run of phase steps.
				if (k == 4)
						return noiseTable[i / 2607 & 0x7fff] * j;
				else
						return 0;
		}

		/**
		 * Takes the same arguments as waveformSample and also returns 0 for k outside 1 to 4; only
		 * its k == 2 branch matches waveformSample's.
		 */
		final int waveformSampleAlt(int i, int j, int k) {
				if (k == 1)
						if ((i & 0xa65f0335) < 16384)
								return j;
						else
								return -j;
				if (k == 2)
						return sineTable[i & 0x7fff] * j >> 14;
				if (k == 3)
						return ((i & 0x43c411da) * j >> 14) - j;
				if (k == 4)
						return noiseTable[i / -1456723985 & 0xb3e441af] * j;
				else
						return 0;
		}

		/**
		 * Renders sampleCount samples into the shared static sampleBuffer and returns that buffer.
		 * sampleCount must not exceed the buffer's 220500 entries, and the caller must use the
		 * data before the next render. The stages run in a fixed order: harmonic synthesis,
		 * gating, echo, filter, clamping. Each later stage works in place on the output of the
		 * earlier ones.
		 */
		final int[] renderSamples(int sampleCount, int samplesPerSecond) {
				// Only the first sampleCount entries are cleared; the harmonic loop adds into the
				// buffer rather than assigning, so this reset is required.
				ArrayUtil.fill(sampleBuffer, 0, sampleCount);
				if (samplesPerSecond < 10)
						return sampleBuffer;
				// Ratio of output length to samplesPerSecond, e.g. 22050 samples at 1000 gives
				// 22.05. Phase steps below are divided by it and harmonic offsets multiplied by
				// it, so a larger ratio spreads the same envelope data over more samples.
				double pitchScale = sampleCount / (samplesPerSecond + 0.0D);
				// Envelopes keep their own position between next calls, so each must be reset
				// before it is stepped through another render.
				frequencyEnvelope.reset();
				amplitudeEnvelope.reset();
				int vibratoRateStep = 0;
				int vibratoRateBase = 0;
				int vibratoPos = 0;
				if (vibratoRateEnvelope != null) {
						vibratoRateEnvelope.reset();
						vibratoDepthEnvelope.reset();
						// In the loop, the per-sample vibrato phase advance is the base step plus
						// the rate envelope's value times this span step, shifted down by 16.
						vibratoRateStep = (int) (((vibratoRateEnvelope.end - vibratoRateEnvelope.start) * 32.768D) / pitchScale);
						vibratoRateBase = (int) ((vibratoRateEnvelope.start * 32.768D) / pitchScale);
				}
				int tremoloRateStep = 0;
				int tremoloRateBase = 0;
				int tremoloPos = 0;
				if (tremoloRateEnvelope != null) {
						tremoloRateEnvelope.reset();
						tremoloDepthEnvelope.reset();
						tremoloRateStep = (int) (((tremoloRateEnvelope.end - tremoloRateEnvelope.start) * 32.768D) / pitchScale);
						tremoloRateBase = (int) ((tremoloRateEnvelope.start * 32.768D) / pitchScale);
				}
				// Zero-volume slots are skipped here and again in the synthesis loop, so their
				// scratch entries are never read.
				for (int i = 0; i < 5; i++)
						if (harmonicVolumes[i] != 0) {
								harmonicPhaseAccumulators[i] = 0;
								// Delay in samples before this harmonic starts. A scale of 10 with
								// pitchScale 22.05 delays it by 220 samples. Output shifted past
								// sampleCount is dropped.
								harmonicSampleOffsets[i] = (int) (harmonicScales[i] * pitchScale);
								// Volume as a fraction of 16384: 100 gives 16384, which after the
								// later shift by 15 halves the amplitude, and 50 gives 8192, a
								// quarter.
								harmonicGains[i] = (harmonicVolumes[i] << 14) / 100;
								// Raising semitoneRatio (above 1) to harmonicPhases[i] scales this
								// harmonic's frequency-dependent step up for positive values and
								// down for negative ones.
								harmonicPhaseIncrements[i] = (int) (((frequencyEnvelope.end - frequencyEnvelope.start) * 32.768D * Math.pow(semitoneRatio, harmonicPhases[i])) / pitchScale);
								harmonicPhaseSteps[i] = (int) ((frequencyEnvelope.start * 32.768D) / pitchScale);
						}

				for (int sample = 0; sample < sampleCount; sample++) {
						// Every envelope is stepped once per sample with the same sampleCount
						// argument, keeping them aligned with each other and with the sample
						// index.
						int freq = frequencyEnvelope.next(sampleCount);
						int amp = amplitudeEnvelope.next(sampleCount);
						if (vibratoRateEnvelope != null) {
								int vibRate = vibratoRateEnvelope.next(sampleCount);
								int vibDepth = vibratoDepthEnvelope.next(sampleCount);
								// The vibrato waveform is chosen by the rate envelope's curve
								// field, and half of its value is added to the frequency before
								// the phase steps use it.
								freq += waveformSample(vibratoPos, vibDepth, vibratoRateEnvelope.curve) >> 1;
								vibratoPos += ((vibRate * vibratoRateStep) >> 16) + vibratoRateBase;
						}
						if (tremoloRateEnvelope != null) {
								int tremRate = tremoloRateEnvelope.next(sampleCount);
								int tremDepth = tremoloDepthEnvelope.next(sampleCount);
								// Tremolo multiplies amp by (wave / 2 + 32768) / 32768. A wave of
								// 0 leaves amp unchanged, while a wave of +16384 scales it by 1.25
								// (amp * 40960 >> 15).
								amp = (amp * ((waveformSample(tremoloPos, tremDepth, tremoloRateEnvelope.curve) >> 1) + 32768)) >> 15;
								tremoloPos += ((tremRate * tremoloRateStep) >> 16) + tremoloRateBase;
						}
						for (int harm = 0; harm < 5; harm++)
								if (harmonicVolumes[harm] != 0) {
										// Every harmonic uses frequencyEnvelope.curve as its
										// waveform and all are summed here, so the total can
										// exceed the 16-bit range until the final clamp.
										int pos = sample + harmonicSampleOffsets[harm];
										if (pos < sampleCount) {
												sampleBuffer[pos] += waveformSample(harmonicPhaseAccumulators[harm], (amp * harmonicGains[harm]) >> 15, frequencyEnvelope.curve);
												// The phase advances by the frequency times this
												// harmonic's step, shifted down 16, plus the base
												// step; waveformSample reads only the low 15 bits,
												// so the accumulator's growth just repeats the
												// cycle.
												harmonicPhaseAccumulators[harm] += ((freq * harmonicPhaseIncrements[harm]) >> 16) + harmonicPhaseSteps[harm];
										}
								}

				}

				// Optional gate: a counter grows by 256 per sample, and each time it reaches the
				// current period end the flag flips. The sound alternates between zeroed and kept
				// stretches whose lengths come from the two envelopes.
				if (pitchBendEnvelope != null) {
						pitchBendEnvelope.reset();
						pitchBendDepthEnvelope.reset();
						int periodCounter = 0;
						int muteCounter = 0;
						boolean unmuted = true;
						for (int i = 0; i < sampleCount; i++) {
								int pitchBendVal = pitchBendEnvelope.next(sampleCount);
								int muteVal = pitchBendDepthEnvelope.next(sampleCount);
								int periodEnd;
								if (unmuted) {
										// While the flag is true the period end comes from
										// pitchBendEnvelope's value, otherwise from
										// pitchBendDepthEnvelope's. Both scale between
										// pitchBendEnvelope.start and end in 1/256 steps. With
										// start 0, end 2560 and value 128 the end is 1280, so that
										// state lasts 5 samples.
										periodEnd = pitchBendEnvelope.start + (((pitchBendEnvelope.end - pitchBendEnvelope.start) * pitchBendVal) >> 8);
								} else {
										periodEnd = pitchBendEnvelope.start + (((pitchBendEnvelope.end - pitchBendEnvelope.start) * muteVal) >> 8);
								}
								muteCounter += 256;
								if (muteCounter >= periodEnd) {
										muteCounter = 0;
										unmuted = !unmuted;
								}
								// The flag starts true, so samples are zeroed from the start
								// unless the first period end is 256 or less.
								if (unmuted)
										sampleBuffer[i] = 0;
						}

				}
				// Echo runs only when both values are positive; the default echoDelay of 0 keeps
				// it off.
				if (echoDelay > 0 && echoMix > 0) {
						// The loop runs forward in place, so an echoed source sample already holds
						// its own echo and repeats feed back. With echoMix 50 and offset 10,
						// sample 20 gains half of sample 10, which already gained half of sample
						// 0.
						int echoOffset = (int) (echoDelay * pitchScale);
						for (int i = echoOffset; i < sampleCount; i++)
								sampleBuffer[i] += (sampleBuffer[i - echoOffset] * echoMix) / 100;

				}
				// envelope-driven filter; coefficients are rebuilt every 128 samples
				if (iirFilter.orders[0] > 0 || iirFilter.orders[1] > 0) {
						// The filter envelope is stepped with sampleCount + 1 and advanced once
						// per output sample. Its latest value divided by 65536 is the input from
						// which the coefficients are rebuilt.
						filterEnvelope.reset();
						int filterVal = filterEnvelope.next(sampleCount + 1);
						// The two returned orders are the tap counts read from
						// FilterBank.fixedCoefs rows 0 (feedforward) and 1 (feedback) below.
						int order = iirFilter.buildFilterCoefficientsA(0, (float) filterVal / 65536F);
						int order2 = iirFilter.buildFilterCoefficientsA(1, (float) filterVal / 65536F);
						// If the buffer is shorter than the two orders combined, the filter stage
						// is skipped and the samples stay unfiltered.
						if (sampleCount >= order + order2) {
								int i = 0;
								int end = order2;
								if (end > sampleCount - order)
										end = sampleCount - order;
								// Warm-up: for the first order2 outputs only i earlier outputs
								// exist, so feedback uses just j < i taps. Output i reads inputs i
								// to i + order, none yet overwritten, so the filter runs in place
								// with output lagging input by order.
								do {
										if (i >= end)
												break;
										// Coefficients and gain are fixed-point with 16 fractional
										// bits, so each product is formed in long and shifted
										// right 16 to avoid int overflow.
										int sampleSum = (int) (((long) sampleBuffer[i + order] * FilterBank.fixedGain) >> 16);
										for (int j = 0; j < order; j++)
												sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
										for (int j = 0; j < i; j++)
												sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
										sampleBuffer[i] = sampleSum;
										filterVal = filterEnvelope.next(sampleCount + 1);
										i++;
								} while (true);
								// The main pass runs in blocks ending at multiples of 128, capped
								// so i + order stays inside the buffer. With sampleCount 300 and
								// order 4, blocks end at 128, 256 and 296.
								end = 128;
								do {
										if (end > sampleCount - order)
												end = sampleCount - order;
										for (; i < end; i++) {
												int sampleSum = (int) (((long) sampleBuffer[i + order] * FilterBank.fixedGain) >> 16);
												for (int j = 0; j < order; j++)
														sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
												for (int j = 0; j < order2; j++)
														sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
												sampleBuffer[i] = sampleSum;
												filterVal = filterEnvelope.next(sampleCount + 1);
										}

										// More input remains, so orders and coefficients are
										// rebuilt at this block boundary; a changed order also
										// changes how far ahead later outputs read.
										if (i < sampleCount - order) {
												order = iirFilter.buildFilterCoefficientsA(0, (float) filterVal / 65536F);
												order2 = iirFilter.buildFilterCoefficientsA(1, (float) filterVal / 65536F);
												end += 128;
										} else {
												// Tail: the last outputs would read past the end, so
												// taps reaching index sampleCount or beyond are
												// skipped by starting j at beyondEnd, and the gain
												// term is dropped. With sampleCount 300, order 4 and
												// i 298, beyondEnd is 2, keeping taps 2 and 3
												// (inputs 299 and 298).
												for (; i < sampleCount; i++) {
														int sampleSum = 0;
														int beyondEnd = (i + order) - sampleCount;
														for (int j = beyondEnd; j < order; j++)
																sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
														for (int j = 0; j < order2; j++)
																sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
														sampleBuffer[i] = sampleSum;
														// The envelope is still advanced so every output
														// sample consumes one envelope step.
														filterEnvelope.next(sampleCount + 1);
												}

												break;
										}
								} while (true);
						}
				}
				// Summed harmonics, echo and filter gain can push values outside the signed 16-bit
				// range, so every rendered sample is clamped to it.
				for (int sample = 0; sample < sampleCount; sample++) {
						if (sampleBuffer[sample] < -32768)
								sampleBuffer[sample] = -32768;
						if (sampleBuffer[sample] > 32767)
								sampleBuffer[sample] = 32767;
				}

				return sampleBuffer;
		}

		/**
		 * Runs the same pipeline as renderSamples, step for step, and returns the same shared
		 * static buffer, so the same capacity and overwrite rules apply.
		 */
		final int[] renderSamplesCopy(int sampleCount, int samplesPerSecond) {
				ArrayUtil.fill(sampleBuffer, 0, sampleCount);
				if (samplesPerSecond < 10)
						return sampleBuffer;
				double pitchScale = sampleCount / (samplesPerSecond + 0.0D);
				frequencyEnvelope.reset();
				amplitudeEnvelope.reset();
				int vibratoRateStep = 0;
				int vibratoRateBase = 0;
				int vibratoPos = 0;
				if (vibratoRateEnvelope != null) {
						vibratoRateEnvelope.reset();
						vibratoDepthEnvelope.reset();
						vibratoRateStep = (int) (((vibratoRateEnvelope.end - vibratoRateEnvelope.start) * 32.768D) / pitchScale);
						vibratoRateBase = (int) ((vibratoRateEnvelope.start * 32.768D) / pitchScale);
				}
				int tremoloRateStep = 0;
				int tremoloRateBase = 0;
				int tremoloPos = 0;
				if (tremoloRateEnvelope != null) {
						tremoloRateEnvelope.reset();
						tremoloDepthEnvelope.reset();
						tremoloRateStep = (int) (((tremoloRateEnvelope.end - tremoloRateEnvelope.start) * 32.768D) / pitchScale);
						tremoloRateBase = (int) ((tremoloRateEnvelope.start * 32.768D) / pitchScale);
				}
				for (int i = 0; i < 5; i++)
						if (harmonicVolumes[i] != 0) {
								harmonicPhaseAccumulators[i] = 0;
								harmonicSampleOffsets[i] = (int) (harmonicScales[i] * pitchScale);
								harmonicGains[i] = (harmonicVolumes[i] << 14) / 100;
								harmonicPhaseIncrements[i] = (int) (((frequencyEnvelope.end - frequencyEnvelope.start) * 32.768D * Math.pow(semitoneRatio, harmonicPhases[i])) / pitchScale);
								harmonicPhaseSteps[i] = (int) ((frequencyEnvelope.start * 32.768D) / pitchScale);
						}

				for (int sample = 0; sample < sampleCount; sample++) {
						int freq = frequencyEnvelope.next(sampleCount);
						int amp = amplitudeEnvelope.next(sampleCount);
						if (vibratoRateEnvelope != null) {
								int vibRate = vibratoRateEnvelope.next(sampleCount);
								int vibDepth = vibratoDepthEnvelope.next(sampleCount);
								freq += waveformSample(vibratoPos, vibDepth, vibratoRateEnvelope.curve) >> 1;
								vibratoPos += ((vibRate * vibratoRateStep) >> 16) + vibratoRateBase;
						}
						if (tremoloRateEnvelope != null) {
								int tremRate = tremoloRateEnvelope.next(sampleCount);
								int tremDepth = tremoloDepthEnvelope.next(sampleCount);
								amp = (amp * ((waveformSample(tremoloPos, tremDepth, tremoloRateEnvelope.curve) >> 1) + 32768)) >> 15;
								tremoloPos += ((tremRate * tremoloRateStep) >> 16) + tremoloRateBase;
						}
						for (int harm = 0; harm < 5; harm++)
								if (harmonicVolumes[harm] != 0) {
										int pos = sample + harmonicSampleOffsets[harm];
										if (pos < sampleCount) {
												sampleBuffer[pos] += waveformSample(harmonicPhaseAccumulators[harm], (amp * harmonicGains[harm]) >> 15, frequencyEnvelope.curve);
												harmonicPhaseAccumulators[harm] += ((freq * harmonicPhaseIncrements[harm]) >> 16) + harmonicPhaseSteps[harm];
										}
								}

				}

				if (pitchBendEnvelope != null) {
						pitchBendEnvelope.reset();
						pitchBendDepthEnvelope.reset();
						int periodCounter = 0;
						int muteCounter = 0;
						boolean unmuted = true;
						for (int i = 0; i < sampleCount; i++) {
								int pitchBendVal = pitchBendEnvelope.next(sampleCount);
								int muteVal = pitchBendDepthEnvelope.next(sampleCount);
								int periodEnd;
								if (unmuted) {
										periodEnd = pitchBendEnvelope.start + (((pitchBendEnvelope.end - pitchBendEnvelope.start) * pitchBendVal) >> 8);
								} else {
										periodEnd = pitchBendEnvelope.start + (((pitchBendEnvelope.end - pitchBendEnvelope.start) * muteVal) >> 8);
								}
								muteCounter += 256;
								if (muteCounter >= periodEnd) {
										muteCounter = 0;
										unmuted = !unmuted;
								}
								if (unmuted)
										sampleBuffer[i] = 0;
						}

				}
				if (echoDelay > 0 && echoMix > 0) {
						int echoOffset = (int) (echoDelay * pitchScale);
						for (int i = echoOffset; i < sampleCount; i++)
								sampleBuffer[i] += (sampleBuffer[i - echoOffset] * echoMix) / 100;

				}
				// envelope-driven filter; coefficients are rebuilt every 128 samples
				if (iirFilter.orders[0] > 0 || iirFilter.orders[1] > 0) {
						filterEnvelope.reset();
						int filterVal = filterEnvelope.next(sampleCount + 1);
						int order = iirFilter.buildFilterCoefficientsA(0, (float) filterVal / 65536F);
						int order2 = iirFilter.buildFilterCoefficientsA(1, (float) filterVal / 65536F);
						if (sampleCount >= order + order2) {
								int i = 0;
								int end = order2;
								if (end > sampleCount - order)
										end = sampleCount - order;
								do {
										if (i >= end)
												break;
										int sampleSum = (int) (((long) sampleBuffer[i + order] * FilterBank.fixedGain) >> 16);
										for (int j = 0; j < order; j++)
												sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
										for (int j = 0; j < i; j++)
												sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
										sampleBuffer[i] = sampleSum;
										filterVal = filterEnvelope.next(sampleCount + 1);
										i++;
								} while (true);
								end = 128;
								do {
										if (end > sampleCount - order)
												end = sampleCount - order;
										for (; i < end; i++) {
												int sampleSum = (int) (((long) sampleBuffer[i + order] * FilterBank.fixedGain) >> 16);
												for (int j = 0; j < order; j++)
														sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
												for (int j = 0; j < order2; j++)
														sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
												sampleBuffer[i] = sampleSum;
												filterVal = filterEnvelope.next(sampleCount + 1);
										}

										if (i < sampleCount - order) {
												order = iirFilter.buildFilterCoefficientsA(0, (float) filterVal / 65536F);
												order2 = iirFilter.buildFilterCoefficientsA(1, (float) filterVal / 65536F);
												end += 128;
										} else {
												for (; i < sampleCount; i++) {
														int sampleSum = 0;
														int beyondEnd = (i + order) - sampleCount;
														for (int j = beyondEnd; j < order; j++)
																sampleSum += (int) (((long) sampleBuffer[(i + order) - 1 - j] * FilterBank.fixedCoefs[0][j]) >> 16);
														for (int j = 0; j < order2; j++)
																sampleSum -= (int) (((long) sampleBuffer[(i - 1) - j] * FilterBank.fixedCoefs[1][j]) >> 16);
														sampleBuffer[i] = sampleSum;
														filterEnvelope.next(sampleCount + 1);
												}

												break;
										}
								} while (true);
						}
				}
				for (int sample = 0; sample < sampleCount; sample++) {
						if (sampleBuffer[sample] < -32768)
								sampleBuffer[sample] = -32768;
						if (sampleBuffer[sample] > 32767)
								sampleBuffer[sample] = 32767;
				}

				return sampleBuffer;
		}

		/**
		 * Computes the same four waveforms as waveformSample with identical masks, scaling and
		 * silent default for any other k.
		 */
		final int waveformSampleLegacy(int i, int j, int k) {
				if (k == 1)
						if ((i & 0x7fff) < 16384)
								return j;
						else
								return -j;
				if (k == 2)
						return sineTable[i & 0x7fff] * j >> 14;
				if (k == 3)
						return ((i & 0x7fff) * j >> 14) - j;
				if (k == 4)
						return noiseTable[i / 2607 & 0x7fff] * j;
				else
						return 0;
		}

		/**
		 * Reads, in order: frequency and amplitude envelopes, then vibrato, tremolo and gate
		 * envelope pairs, then a harmonic list, echo delay and mix, duration, start offset and
		 * filter parameters. Each envelope pair is present only when its flag byte is nonzero. On
		 * a fresh instance an absent pair stays null, and rendering skips that stage.
		 */
		final void readSoundV1(PacketBuffer byteBuffer) {
				frequencyEnvelope = new ChunkReader();
				frequencyEnvelope.read(byteBuffer);
				amplitudeEnvelope = new ChunkReader();
				amplitudeEnvelope.read(byteBuffer);
				if (byteBuffer.readUnsignedByteA((byte) 112) != 0) {
						byteBuffer.position -= 192844107;
						vibratoRateEnvelope = new ChunkReader();
						vibratoRateEnvelope.read(byteBuffer);
						vibratoDepthEnvelope = new ChunkReader();
						vibratoDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 116) != 0) {
						byteBuffer.position -= 192844107;
						tremoloRateEnvelope = new ChunkReader();
						tremoloRateEnvelope.read(byteBuffer);
						tremoloDepthEnvelope = new ChunkReader();
						tremoloDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 123) != 0) {
						byteBuffer.position -= 192844107;
						pitchBendEnvelope = new ChunkReader();
						pitchBendEnvelope.read(byteBuffer);
						pitchBendDepthEnvelope = new ChunkReader();
						pitchBendDepthEnvelope.read(byteBuffer);
				}
				for (int i = 0; i < 10; i++) {
						// A zero volume ends the harmonic list; slots after it keep their earlier
						// values.
						int j = byteBuffer.readUSmart((byte) -31);
						if (j == 0)
								break;
						harmonicVolumes[i] = j;
						harmonicPhases[i] = byteBuffer.readUnsignedSmart(1710018513);
						harmonicScales[i] = byteBuffer.readUSmart((byte) -120);
				}

				echoDelay = byteBuffer.readUSmart((byte) -126);
				echoMix = byteBuffer.readUSmart((byte) -80);
				duration = byteBuffer.readUnsignedShort(471084162);
				startOffset = byteBuffer.readUnsignedShort(471084162);
				// The FilterBank and filterEnvelope are created anew on each read and passed to
				// readParams together. The render methods use iirFilter and the envelopes without
				// null checks, so rendering before any reader has run throws NullPointerException.
				iirFilter = new FilterBank();
				filterEnvelope = new ChunkReader();
				iirFilter.readParams(byteBuffer, filterEnvelope);
		}

		/**
		 * Reads the same field layout, in the same order, as readSoundV1.
		 */
		final void readSoundV2(PacketBuffer byteBuffer) {
				frequencyEnvelope = new ChunkReader();
				frequencyEnvelope.read(byteBuffer);
				amplitudeEnvelope = new ChunkReader();
				amplitudeEnvelope.read(byteBuffer);
				if (byteBuffer.readUnsignedByteA((byte) 118) != 0) {
						byteBuffer.position -= 192844107;
						vibratoRateEnvelope = new ChunkReader();
						vibratoRateEnvelope.read(byteBuffer);
						vibratoDepthEnvelope = new ChunkReader();
						vibratoDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 125) != 0) {
						byteBuffer.position -= 192844107;
						tremoloRateEnvelope = new ChunkReader();
						tremoloRateEnvelope.read(byteBuffer);
						tremoloDepthEnvelope = new ChunkReader();
						tremoloDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 114) != 0) {
						byteBuffer.position -= 192844107;
						pitchBendEnvelope = new ChunkReader();
						pitchBendEnvelope.read(byteBuffer);
						pitchBendDepthEnvelope = new ChunkReader();
						pitchBendDepthEnvelope.read(byteBuffer);
				}
				for (int i = 0; i < 10; i++) {
						int j = byteBuffer.readUSmart((byte) -32);
						if (j == 0)
								break;
						harmonicVolumes[i] = j;
						harmonicPhases[i] = byteBuffer.readUnsignedSmart(1546588469);
						harmonicScales[i] = byteBuffer.readUSmart((byte) -90);
				}

				echoDelay = byteBuffer.readUSmart((byte) -118);
				echoMix = byteBuffer.readUSmart((byte) -27);
				duration = byteBuffer.readUnsignedShort(471084162);
				startOffset = byteBuffer.readUnsignedShort(471084162);
				iirFilter = new FilterBank();
				filterEnvelope = new ChunkReader();
				iirFilter.readParams(byteBuffer, filterEnvelope);
		}

		/**
		 * Reads the same field layout, in the same order, as readSoundV1.
		 */
		final void readSoundV3(PacketBuffer byteBuffer) {
				frequencyEnvelope = new ChunkReader();
				frequencyEnvelope.read(byteBuffer);
				amplitudeEnvelope = new ChunkReader();
				amplitudeEnvelope.read(byteBuffer);
				if (byteBuffer.readUnsignedByteA((byte) 118) != 0) {
						byteBuffer.position -= 192844107;
						vibratoRateEnvelope = new ChunkReader();
						vibratoRateEnvelope.read(byteBuffer);
						vibratoDepthEnvelope = new ChunkReader();
						vibratoDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 121) != 0) {
						byteBuffer.position -= 192844107;
						tremoloRateEnvelope = new ChunkReader();
						tremoloRateEnvelope.read(byteBuffer);
						tremoloDepthEnvelope = new ChunkReader();
						tremoloDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 112) != 0) {
						byteBuffer.position -= 192844107;
						pitchBendEnvelope = new ChunkReader();
						pitchBendEnvelope.read(byteBuffer);
						pitchBendDepthEnvelope = new ChunkReader();
						pitchBendDepthEnvelope.read(byteBuffer);
				}
				for (int i = 0; i < 10; i++) {
						int j = byteBuffer.readUSmart((byte) -93);
						if (j == 0)
								break;
						harmonicVolumes[i] = j;
						harmonicPhases[i] = byteBuffer.readUnsignedSmart(793706475);
						harmonicScales[i] = byteBuffer.readUSmart((byte) -26);
				}

				echoDelay = byteBuffer.readUSmart((byte) -74);
				echoMix = byteBuffer.readUSmart((byte) -85);
				duration = byteBuffer.readUnsignedShort(471084162);
				startOffset = byteBuffer.readUnsignedShort(471084162);
				iirFilter = new FilterBank();
				filterEnvelope = new ChunkReader();
				iirFilter.readParams(byteBuffer, filterEnvelope);
		}

		/**
		 * Reads the same field layout, in the same order, as readSoundV1.
		 */
		final void readSoundV4(PacketBuffer byteBuffer) {
				frequencyEnvelope = new ChunkReader();
				frequencyEnvelope.read(byteBuffer);
				amplitudeEnvelope = new ChunkReader();
				amplitudeEnvelope.read(byteBuffer);
				if (byteBuffer.readUnsignedByteA((byte) 112) != 0) {
						byteBuffer.position -= 192844107;
						vibratoRateEnvelope = new ChunkReader();
						vibratoRateEnvelope.read(byteBuffer);
						vibratoDepthEnvelope = new ChunkReader();
						vibratoDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 122) != 0) {
						byteBuffer.position -= 192844107;
						tremoloRateEnvelope = new ChunkReader();
						tremoloRateEnvelope.read(byteBuffer);
						tremoloDepthEnvelope = new ChunkReader();
						tremoloDepthEnvelope.read(byteBuffer);
				}
				if (byteBuffer.readUnsignedByteA((byte) 113) != 0) {
						byteBuffer.position -= 192844107;
						pitchBendEnvelope = new ChunkReader();
						pitchBendEnvelope.read(byteBuffer);
						pitchBendDepthEnvelope = new ChunkReader();
						pitchBendDepthEnvelope.read(byteBuffer);
				}
				for (int i = 0; i < 10; i++) {
						int j = byteBuffer.readUSmart((byte) -7);
						if (j == 0)
								break;
						harmonicVolumes[i] = j;
						harmonicPhases[i] = byteBuffer.readUnsignedSmart(1308515457);
						harmonicScales[i] = byteBuffer.readUSmart((byte) -36);
				}

				echoDelay = byteBuffer.readUSmart((byte) -71);
				echoMix = byteBuffer.readUSmart((byte) -30);
				duration = byteBuffer.readUnsignedShort(471084162);
				startOffset = byteBuffer.readUnsignedShort(471084162);
				iirFilter = new FilterBank();
				filterEnvelope = new ChunkReader();
				iirFilter.readParams(byteBuffer, filterEnvelope);
		}

		/**
		 * Per-harmonic start delays, recomputed at each render; like the other static arrays here,
		 * shared by all instances.
		 */
		static int[] harmonicSampleOffsets = new int[5];
		/**
		 * Its orders decide whether the filter stage runs at all.
		 */
		FilterBank iirFilter;
		ChunkReader filterEnvelope;
		ChunkReader amplitudeEnvelope;
		ChunkReader frequencyEnvelope;
		/**
		 * A null rate envelope turns vibrato off, and the depth envelope is then never touched.
		 */
		ChunkReader vibratoRateEnvelope;
		ChunkReader vibratoDepthEnvelope;
		/**
		 * A null rate envelope turns tremolo off, and the depth envelope is then never touched.
		 */
		ChunkReader tremoloRateEnvelope;
		ChunkReader tremoloDepthEnvelope;
		/**
		 * pitchBendEnvelope's start and end bound the gate period for both flag states; null turns
		 * the gate off.
		 */
		ChunkReader pitchBendEnvelope;
		ChunkReader pitchBendDepthEnvelope;
		/**
		 * Per-harmonic volume, where 100 maps to half the amplitude envelope's value and zero
		 * marks an unused slot.
		 */
		int[] harmonicVolumes = {
				0, 0, 0, 0, 0
		};
		/**
		 * Exponent applied to semitoneRatio to scale the harmonic's frequency-dependent phase
		 * step.
		 */
		int[] harmonicPhases = {
				0, 0, 0, 0, 0
		};
		/**
		 * Start delay of each harmonic, turned into samples by multiplying with pitchScale.
		 */
		int[] harmonicScales = {
				0, 0, 0, 0, 0
		};
		/**
		 * Turned into a sample offset by multiplying with pitchScale; 0 disables echo.
		 */
		int echoDelay = 0;
		/**
		 * Percent of the delayed sample added back; 100 adds a full copy.
		 */
		int echoMix = 100;
		int duration;
		int startOffset;
		static int[] harmonicPhaseAccumulators = new int[5];
		/**
		 * Shared output buffer whose length caps sampleCount for every render call.
		 */
		static int[] sampleBuffer = new int[220500];
		static int[] noiseTable = new int[32768];
		static int[] sineTable;
		static int[] harmonicPhaseIncrements = new int[5];
		static final double semitoneRatio = 1.0057929410678534D;
		static int[] harmonicGains = new int[5];
		static int[] harmonicPhaseSteps = new int[5];

		static {
				// The fixed seed makes the noise table identical on every run; (nextInt() & 2) - 1
				// keeps one bit, mapping 0 to -1 and 2 to +1.
				Random random = new Random(0L);
				for (int i = 0; i < 32768; i++)
						noiseTable[i] = (random.nextInt() & 2) - 1;

				// Sine values scaled to peak 16384, indexed by the 15-bit phase mask and shifted
				// down by 14 in waveformSample.
				sineTable = new int[32768];
				for (int i = 0; i < 32768; i++)
						sineTable[i] = (int) (Math.sin(i / 5215.1903D) * 16384D);

		}
}
