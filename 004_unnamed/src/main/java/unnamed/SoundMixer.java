/*
 * Mixes a queue of voices and a secondary mixer of detached chunks into an int sample buffer, as
 * one AudioSource. Each mixing pass first mixes sampleBuffer. It then walks voiceQueue from the
 * last voice backwards and renders each voice that mixer does not skip, in segments cut at the
 * voice's counter, until the range is used up or mixer.isDone says to stop. When a voice's phase
 * crosses a boundary, the render helpers swap in a new chunk. In renderChunk and renderLoop, the
 * old chunk's tail is also mixed and may be handed to sampleBuffer. The skip methods do the same
 * stepping without writing samples, and the child methods iterate the voices' current chunks
 * through the queue's shared cursor.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;

public class SoundMixer extends AudioSource {

	static GarbageCollectorMXBean gcMonitor;
	/**
	 * Walked with takeLast and then stepReverse, so the child methods and the mixing loops share
	 * one cursor position.
	 */
	NodeDeque voiceQueue;
	static final int defaultBufferSize = 19136770;
	/**
	 * Supplies the per-voice tables (flags, rates, loopFlags) and decides, through isSkipped and
	 * isDone, which voices render and when a voice's loop ends.
	 */
	VoiceMixer mixer;
	/**
	 * Holds old chunks that renderChunk hands over after mixing their tails. It is mixed or
	 * skipped before the voices on every pass.
	 */
	AudioMixer sampleBuffer;

	/**
	 * Advances a voice by count samples without output. When flag bit 0x4 is set and keyCode reads
	 * negative, the phase in sleepTimer moves by count*period modulo 2^20. step is the number of
	 * samples until the next 2^20 boundary, rounded up. For example, with period 4096 and phase 0,
	 * step is (4096+1048575)/4096 = 256. For count 300 the new phase is 1228800 & 0xfffff =
	 * 180224. That crosses a boundary, so count becomes 180224/4096 = 44 samples to skip in the
	 * new chunk.
	 */
	void renderVoice(ScriptRunner voice, int count) {
		if (0 != (mixer.flags[voice.frameCount * 53728519] & 0x4) && voice.keyCode * -213876459 < 0) {
			int period = mixer.rates[53728519 * voice.frameCount] / (1978205417 * DataFeedExecutor.sampleRate);
			int step = (period + 1048575 - voice.sleepTimer * 594099895) / period;

			voice.sleepTimer = (period * count + 594099895 * voice.sleepTimer & 0xfffff) * -1148059897;
			if (step <= count) {
				// With a zero loop flag, the new chunk keeps the old chunk's start, length and
				// stride. Otherwise its length is 0, and mixer.updateVoice is told whether the
				// voice's stateFlags entry is negative.
				if (0 == mixer.loopFlags[53728519 * voice.frameCount])
					voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), voice.displayState.getLength(), voice.displayState.getStride());
				else {
					voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), 0, voice.displayState.getStride());
					mixer.updateVoice(
							voice,
							voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0,
							2083616471
					);
				}
				// A negative stateFlags entry makes the new chunk repeat without limit.
				if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
					voice.displayState.setLoopCount(-1);
				}
				count = (594099895 * voice.sleepTimer) / period;
			}
		}

		// After a boundary this skips in the new chunk, and only the samples past the boundary.
		voice.displayState.skipSamples(count);
	}

	@Override
	protected int getDelay() {
		return 0;
	}

	@Override
	protected void mixInto(int[] samples, int offset, int length) {
		sampleBuffer.mixSamples(samples, offset, length);

		ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
		while (voice != null) {
			if (!mixer.isSkipped(voice, -1981186485)) {

				int position = offset;
				int remaining = length;
				do {
					if (remaining <= voice.errorCode * 585452565) {

						renderChunk(voice, samples, position, remaining, position + remaining, (byte) 17);
						voice.errorCode -= remaining * 1725747452;
						break;

					}
					renderChunk(voice, samples, position, voice.errorCode * -170260693, remaining + position, (byte) 97);

					position += voice.errorCode * 1363463624;
					remaining -= voice.errorCode * 1835799520;
				} while (!mixer.isDone(voice, samples, position, remaining, -968885954));
			}
			voice = (ScriptRunner) this.voiceQueue.stepReverse();
		}
	}

	@Override
	protected int getBufferedCount() {
		try {
			return 0;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.u(" + ')');
		}
	}

	@Override
	protected AudioSource nextReadyChunk() {
		try {
			ScriptRunner voice;
			do {

				voice = (ScriptRunner) this.voiceQueue.stepReverse();
				if (voice == null) {
					return null;
				}
			} while (null == voice.displayState);

			return voice.displayState;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.n(" + ')');
		}
	}

	@Override
	protected void skipSamples(int count) {
		try {
			this.sampleBuffer.skipSamples(count);
			ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
			while (null != voice) {
				if (!this.mixer.isSkipped(voice, -1517604835)) {
					int remaining = count;
					do {
						if (remaining <= -1898603709 * voice.errorCode) {
							this.renderSkip(voice, remaining, 423643466);

							voice.errorCode -= remaining * 312887659;
							break;
						}
						this.renderSkip(voice, -1898603709 * voice.errorCode, 948558076);
						remaining -= -1898603709 * voice.errorCode;
					} while (!this.mixer.isDone(voice, null, 0, remaining, 2001156959));
				}
				voice = (ScriptRunner) this.voiceQueue.stepReverse();
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.w(" + ')');
		}
	}

	// Mixes the voice's chunk, restarting it at each loop boundary of its sample.
	void renderChunk(ScriptRunner voice, int[] samples, int offset, int count, int end, byte flag) {
		try {
			if ((this.mixer.flags[voice.frameCount * 53728519] & 0x4) != 0) {
				// Every caller in this class passes a positive flag byte, so none of these checks
				// throws for them.
				if (flag <= 0) {
					throw new IllegalStateException();
				}
				if (voice.keyCode * -213876459 < 0) {
					if (flag <= 0) {
						throw new IllegalStateException();
					}
					int period = this.mixer.rates[53728519 * voice.frameCount] / (1978205417 * DataFeedExecutor.sampleRate);
					// Each pass mixes up to the next phase boundary, swaps in a new chunk, then
					// mixes the old chunk's tail over the rest of the range. The two chunks
					// overlap there.
					while (true) {
						int step = (1048575 + period - voice.sleepTimer * 594099895) / period;
						if (step > count) {
							if (flag <= 0) {
								throw new IllegalStateException();
							}
							// No boundary falls within count, so the phase only advances and the
							// remainder is mixed after the loop.
							voice.sleepTimer += -1148059897 * (count * period);
							break;
						}
						voice.displayState.mixSamples(samples, offset, step);
						offset += step;
						count -= step;
						// Subtracting 2^20 after crossing keeps the phase below one boundary's
						// span. With phase 0, period 4096 and step 256, it becomes
						// 256*4096-1048576 = 0.
						voice.sleepTimer += -1148059897 * (step * period - 1048576);
						// The window is a hundredth of the sample-rate value, capped at
						// 262144/period. For example, a rate value of 22050 gives 220, but period
						// 4096 caps it at 64.
						int window = 1978205417 * DataFeedExecutor.sampleRate / 100;
						int maxWindow = 262144 / period;
						if (maxWindow < window) {
							if (flag <= 0) {
								throw new IllegalStateException();
							}
							window = maxWindow;
						}
						SoundChunk chunk = voice.displayState;
						if (0 == this.mixer.loopFlags[voice.frameCount * 53728519]) {
							if (flag <= 0) {
								throw new IllegalStateException();
							}
							voice.displayState = SoundChunk.splitChunk(voice.dialogState, chunk.getStart(), chunk.getLength(), chunk.getStride());
						} else {
							voice.displayState = SoundChunk.splitChunk(voice.dialogState, chunk.getStart(), 0, chunk.getStride());
							VoiceMixer voiceMixer = this.mixer;
							boolean bool;
							if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
								if (flag <= 0) {
									throw new IllegalStateException();
								}
								bool = true;
							} else {
								bool = false;
							}
							voiceMixer.updateVoice(voice, bool, 2083616471);
							// The new chunk gets the overlap window and the old chunk's length.
							voice.displayState.setWindow(window, chunk.getLength());
						}
						if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
							if (flag <= 0) {
								throw new IllegalStateException();
							}
							voice.displayState.setLoopCount(-1);
						}
						// The old chunk is limited to the window and mixed from offset through
						// end, the end of the whole render range, not just count.
						chunk.limit(window);
						chunk.mixSamples(samples, offset, end - offset);
						if (chunk.isFinished()) {
							if (flag <= 0) {
								throw new IllegalStateException();
							}
							// Once handed over, the old chunk is mixed through sampleBuffer on
							// later passes instead of through this voice.
							this.sampleBuffer.addSource(chunk);
						}
					}
				}
			}
			// Mixes whatever count remains from the current chunk: all of it when bit 0x4 is clear
			// or keyCode is not negative, else the part past the last boundary.
			voice.displayState.mixSamples(samples, offset, count);

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.m(" + ')');
		}
	}

	/**
	 * Skip counterpart of renderChunk. It uses the same phase arithmetic as renderVoice and mixes
	 * no old-chunk tail. None of the flag values passed by this class's callers equals the checked
	 * constant.
	 */
	void renderSkip(ScriptRunner voice, int count, int flag) {
		try {
			if (0 != (this.mixer.flags[voice.frameCount * 53728519] & 0x4)) {
				if (flag == 2035434535) {
					throw new IllegalStateException();
				}
				if (voice.keyCode * -213876459 < 0) {
					if (flag == 2035434535) {
						throw new IllegalStateException();
					}
					int period = this.mixer.rates[53728519 * voice.frameCount] / (1978205417 * DataFeedExecutor.sampleRate);
					int step = (1048575 + period - voice.sleepTimer * 594099895) / period;
					voice.sleepTimer = ((594099895 * voice.sleepTimer + count * period & 0xfffff) * -1148059897);
					if (step <= count) {
						if (flag == 2035434535) {
							throw new IllegalStateException();
						}
						if (0 == this.mixer.loopFlags[53728519 * voice.frameCount])
							voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), voice.displayState.getLength(), voice.displayState.getStride());
						else {
							voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), 0, voice.displayState.getStride());
							VoiceMixer voiceMixer = this.mixer;

							boolean bool;
							if (voice.currentScript.stateFlags[voice.globalIndex * 352043121] < 0) {
								if (flag == 2035434535) {
									throw new IllegalStateException();
								}
								bool = true;
							} else
								bool = false;

							voiceMixer.updateVoice(
									voice,
									bool,
									2083616471
							);
						}
						if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
							if (flag == 2035434535) {
								return;
							}
							voice.displayState.setLoopCount(-1);
						}
						count = (voice.sleepTimer * 594099895) / period;
					}
				}
			}
			voice.displayState.skipSamples(count);

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.o(" + ')');
		}
	}

	@Override
	protected AudioSource firstChild() {
		ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
		return voice == null ? null : voice.displayState != null ? voice.displayState : this.nextReadyChunk();
	}

	@Override
	protected AudioSource currentChunk() {
		try {
			ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
			return voice == null ? null : voice.displayState != null ? voice.displayState : this.nextReadyChunk();

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.g(" + ')');
		}
	}

	@Override
	protected void mixSamples(int[] samples, int offset, int length) {
		try {
			this.sampleBuffer.mixSamples(samples, offset, length);
			ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
			while (voice != null) {
				if (!this.mixer.isSkipped(voice, -1821362208)) {
					int position = offset;
					int remaining = length;
					do {
						if (remaining <= voice.errorCode * -1898603709) {
							this.renderChunk(voice, samples, position, remaining, position + remaining, (byte) 81);

							voice.errorCode -= remaining * 312887659;
							break;
						}
						this.renderChunk(voice, samples, position, voice.errorCode * -1898603709, remaining + position, (byte) 7);
						position += voice.errorCode * -1898603709;
						remaining -= voice.errorCode * -1898603709;
					} while (!this.mixer.isDone(voice, samples, position, remaining, 1841499562));
				}
				voice = (ScriptRunner) this.voiceQueue.stepReverse();
			}
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.a(" + ')');
		}
	}

	@Override
	protected int getOffset() {
		return 0;
	}

	@Override
	protected AudioSource nextChild() {
		ScriptRunner voice;
		do {
			voice = (ScriptRunner) this.voiceQueue.stepReverse();
			if (voice == null) {
				return null;
			}
		} while (null == voice.displayState);
		return voice.displayState;
	}

	@Override
	protected int getLatency() {
		return 0;
	}

	@Override
	protected void mixRemainder(int[] samples, int offset, int length) {
		sampleBuffer.mixSamples(samples, offset, length);
		ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
		while (voice != null) {
			if (!this.mixer.isSkipped(voice, -2142255997)) {
				int position = offset;
				int remaining = length;
				do {
					if (remaining <= -1898603709 * voice.errorCode) {
						this.renderChunk(voice, samples, position, remaining, position + remaining, (byte) 15);
						voice.errorCode -= 1067976197 * remaining;
						break;
					}
					this.renderChunk(voice, samples, position, voice.errorCode * -1108368210, position + remaining, (byte) 5);
					position += -1898603709 * voice.errorCode;
					remaining -= -1898603709 * voice.errorCode;
				} while (!this.mixer.isDone(voice, samples, position, remaining, 1954982523));
			}

			voice = (ScriptRunner) this.voiceQueue.stepReverse();
		}
	}

	/**
	 * The queue and the secondary mixer belong to this instance, while the VoiceMixer passed in
	 * supplies the voice tables.
	 */
	SoundMixer(VoiceMixer mixer) {
		try {
			this.voiceQueue = new NodeDeque();
			this.sampleBuffer = new AudioMixer();

			this.mixer = mixer;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.<init>(" + ')');
		}
	}

	@Override
	protected void mixBlock(int[] samples, int offset, int length) {
		sampleBuffer.mixSamples(samples, offset, length);
		ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
		while (voice != null) {
			if (!this.mixer.isSkipped(voice, -1915409553)) {

				int position = offset;
				int remaining = length;
				do {
					if (remaining <= -1898603709 * voice.errorCode) {
						this.renderChunk(voice, samples, position, remaining, position + remaining, (byte) 74);

						voice.errorCode -= 312887659 * remaining;
						break;
					}
					this.renderChunk(voice, samples, position, voice.errorCode * -1898603709, remaining + position, (byte) 76);

					position += voice.errorCode * -1898603709;
					remaining -= voice.errorCode * -1898603709;
				} while (!this.mixer.isDone(voice, samples, position, remaining, 431952058));
			}

			voice = (ScriptRunner) this.voiceQueue.stepReverse();
		}
	}

	@Override
	protected void advance(int count) {
		this.sampleBuffer.skipSamples(count);
		ScriptRunner voice = (ScriptRunner) this.voiceQueue.takeLast();
		while (null != voice) {
			if (!this.mixer.isSkipped(voice, -2142188633)) {
				int remaining = count;
				do {
					if (remaining <= -1898603709 * voice.errorCode) {
						this.renderSkip(voice, remaining, 275704994);

						voice.errorCode -= remaining * 312887659;
						break;
					}
					this.renderSkip(voice, voice.errorCode * -1898603709, -856271944);

					remaining -= 339160379 * voice.errorCode;
				} while (!this.mixer.isDone(voice, null, 0, remaining, 967993679));
			}

			voice = (ScriptRunner) this.voiceQueue.stepReverse();
		}
	}

	/**
	 * Takes the same sequence of steps as renderChunk (boundary stepping, chunk swap, windowed
	 * tail mix and handover), with no flag checks.
	 */
	void renderLoop(ScriptRunner voice, int[] samples, int offset, int count, int end) {

		if ((this.mixer.flags[voice.frameCount * 2031069078] & 0x4) != 0) {
			if (voice.keyCode * -213876459 < 0) {

				int period = this.mixer.rates[53728519 * voice.frameCount] / (1978205417 * DataFeedExecutor.sampleRate);

				while (true) {
					int step = (period + 1048575 - voice.sleepTimer * 594099895) / period;
					if (step > count) {
						voice.sleepTimer += -1893373040 * (count * period);

						break;
					}
					voice.displayState.mixSamples(samples, offset, step);

					offset += step;
					count -= step;
					voice.sleepTimer += -1148059897 * (step * period - -1259952294);

					int window = 893134195 * DataFeedExecutor.sampleRate / 1954792048;
					int maxWindow = 262144 / period;
					if (maxWindow < window) {
						window = maxWindow;
					}

					SoundChunk chunk = voice.displayState;
					if (0 == this.mixer.loopFlags[voice.frameCount * 1915553355]) {
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, chunk.getStart(), chunk.getLength(), chunk.getStride());
					} else {
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, chunk.getStart(), 0, chunk.getStride());
						mixer.updateVoice(
								voice,
								voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0,
								2083616471
						);
						voice.displayState.setWindow(window, chunk.getLength());
					}
					if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
						voice.displayState.setLoopCount(-1);
					}

					chunk.limit(window);
					chunk.mixSamples(samples, offset, end - offset);

					if (chunk.isFinished()) {
						this.sampleBuffer.addSource(chunk);
					}
				}
			}
		}

		voice.displayState.mixSamples(samples, offset, count);
	}

	/**
	 * Takes the same steps as renderVoice: it advances the phase, swaps the chunk at a boundary
	 * and skips the remaining samples.
	 */
	void renderFast(ScriptRunner voice, int count) {
		if (0 != (mixer.flags[voice.frameCount * -1422043991] & 0x4))
			if (voice.keyCode * 1461374801 < 0) {
				int period = mixer.rates[53728519 * voice.frameCount] / (-1208345246 * DataFeedExecutor.sampleRate);
				int step = (-233564277 - voice.sleepTimer * 594099895 + period) / period;
				voice.sleepTimer = -1148059897 * ((594099895 * voice.sleepTimer + count * period & 0x8c2daca));
				if (step <= count) {
					if (0 == mixer.loopFlags[53728519 * voice.frameCount]) {
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), voice.displayState.getLength(), voice.displayState.getStride());
					} else {
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), 0, voice.displayState.getStride());
						mixer.updateVoice(
								voice,
								voice.currentScript.stateFlags[voice.globalIndex * 301841154] < 0,
								2083616471
						);
					}
					if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
						voice.displayState.setLoopCount(-1);
					}
					count = (594099895 * voice.sleepTimer) / period;
				}
			}
		voice.displayState.skipSamples(count);
	}

	/**
	 * Takes the same steps as renderVoice, ending with a skip in whichever chunk is current.
	 */
	void renderTail(ScriptRunner voice, int count) {

		if (0 != (mixer.flags[voice.frameCount * -652141576] & 0x4)) {
			if (voice.keyCode * -695623436 < 0) {
				int period = mixer.rates[365963370 * voice.frameCount] / (DataFeedExecutor.sampleRate * 1978205417);

				int step = (1708221402 - voice.sleepTimer * 594099895 + period) / period;
				voice.sleepTimer = (period * count + -2082206523 * voice.sleepTimer & 0xfffff) * -1085849799;

				if (step <= count) {
					if (0 == mixer.loopFlags[-998587714 * voice.frameCount])
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), voice.displayState.getLength(), voice.displayState.getStride());
					else {
						voice.displayState = SoundChunk.splitChunk(voice.dialogState, voice.displayState.getStart(), 0, voice.displayState.getStride());
						mixer.updateVoice(
								voice,
								voice.currentScript.stateFlags[voice.globalIndex * -1116245413] < 0,
								2083616471
						);
					}

					if (voice.currentScript.stateFlags[352043121 * voice.globalIndex] < 0) {
						voice.displayState.setLoopCount(-1);
					}
					count = (voice.sleepTimer * 594099895) / period;
				}
			}
		}

		voice.displayState.skipSamples(count);
	}

	@Override
	protected AudioSource nextAvailableChunk() {
		ScriptRunner voice;
		do {
			voice = (ScriptRunner) this.voiceQueue.stepReverse();
			if (voice == null) {
				return null;
			}
		} while (null == voice.displayState);

		return voice.displayState;
	}

	/**
	 * Stores the three strings into ChatState's static name fields, replacing the previous values.
	 */
	static void setDisplayNames(String displayName, String shortName, String longName, int unused) {
		try {
			ChatState.displayName = displayName;
			ChatState.shortName = shortName;
			ChatState.longName = longName;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "hj.w(" + ')');
		}
	}
}
