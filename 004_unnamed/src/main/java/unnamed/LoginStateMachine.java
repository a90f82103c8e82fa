/*
 * Tracks progress through three checks of an input string against an Archive, keeping a step value
 * and a finished flag. Each advance method reads step through the multiplier 1583552183 and tests
 * the phases below 33, at 33 and at 66 in that order within one call. Passing a phase stores a new
 * raw step, so the next phase can run in the same call. Setting a new input resets step and
 * finished and then runs advanceChecked once; later calls resume from the stored step.
 */
package unnamed;

public class LoginStateMachine {
	static final int STATE_INIT = 0;
	int step;
	String input;
	Archive validator;
	static final int STATE_FIRST = 33;
	static final int STATE_DONE = 100;
	static final int STATE_SECOND = 66;
	static final int STATE_LIMIT = 25;
	boolean finished;

	/**
	 * Below 33 it returns unchanged until the validator has the FIRST entry. At 33 it moves on
	 * when the SECOND entry is not valid or is already present. At 66 it sets finished once the
	 * THIRD entry is present. The result is step read through the multiplier after these checks.
	 */
	int advance() {
		if (step * 1583552183 < 33) {
			if (!validator.hasEntry(LoginStep.FIRST.code, input, -282174109)) {
				return 1583552183 * step;
			}

			step = -851146777;
		}

		if (33 == 1583552183 * step) {
			if (!validator.isEntryValid(LoginStep.SECOND.code, input, -816773137) || validator.hasEntry(LoginStep.SECOND.code, input, 1110602948)) {
				step = -1702293554;
			}
		}

		if (66 == step * 1583552183) {
			if (!validator.hasEntry(LoginStep.THIRD.code, input, 1705491841)) {
				return 1583552183 * step;
			}

			step = -887275844;
			finished = true;
		}

		return 1583552183 * step;
	}

	int currentStep(int i) {
		try {
			return step * 1583552183;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ml.j(" + ')');
		}
	}

	/**
	 * Runs the same phases as advance, but an argument not below -1614998787 throws
	 * IllegalStateException on reaching any phase it enters, and the handler rewraps it; setInput
	 * passes -1950185520, which is below the limit.
	 */
	int advanceChecked(int i) {
		try {
			if (step * 1583552183 < 33) {
				if (i >= -1614998787) {
					throw new IllegalStateException();
				}

				if (!validator.hasEntry(LoginStep.FIRST.code, input, 1802676664)) {
					if (i >= -1614998787) {
						throw new IllegalStateException();
					}

					return 1583552183 * step;
				}

				step = -851146777;
			}

			if (33 == step * 1583552183) {
				if (i >= -1614998787) {
					throw new IllegalStateException();
				}

				if (!validator.isEntryValid(LoginStep.SECOND.code, input, -1310066556) || validator.hasEntry(LoginStep.SECOND.code, input, -420812056)) {
					step = -1702293554;
				}
			}

			if (66 == step * 1583552183) {
				if (i >= -1614998787) {
					throw new IllegalStateException();
				}

				if (!validator.hasEntry(LoginStep.THIRD.code, input, 1102474820)) {
					if (i >= -1614998787) {
						throw new IllegalStateException();
					}

					return 1583552183 * step;
				}

				step = -887275844;
				finished = true;
			}

			return step * 1583552183;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ml.o(" + ')');
		}
	}

	int advanceSimple() {
		if (1583552183 * step < 33) {
			if (!validator.hasEntry(LoginStep.FIRST.code, input, 1621340291)) {
				return 1583552183 * step;
			}

			step = -851146777;
		}

		if (33 == 1583552183 * step) {
			if (!validator.isEntryValid(LoginStep.SECOND.code, input, -645155526) || validator.hasEntry(LoginStep.SECOND.code, input, 32360672)) {
				step = -1702293554;
			}
		}

		if (66 == step * 1583552183) {
			if (!validator.hasEntry(LoginStep.THIRD.code, input, 197923829)) {
				return 1583552183 * step;
			}

			step = -887275844;
			finished = true;
		}

		return step * 1583552183;
	}

	LoginStateMachine(Archive validator) {
		try {
			step = 0;
			finished = false;
			this.validator = validator;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ml.<init>(" + ')');
		}
	}

	/**
	 * Ignores null and empty values and the String object already held, compared by reference, so
	 * an equal but distinct string still resets progress and re-runs the checks.
	 */
	void setInput(String value) {
		if (value != null && !value.isEmpty()) {
			if (value == input) {
				return;
			}

			input = value;
			step = 0;
			finished = false;
			this.advanceChecked(-1950185520);
		}
	}

	/**
	 * Ends the same way as advance, but at 33 it returns at once when the SECOND check holds
	 * instead of falling through to the 66 test.
	 */
	int advanceVariant() {
		if (1583552183 * step < 33) {
			if (!validator.hasEntry(LoginStep.FIRST.code, input, -1510244626)) {
				return 1583552183 * step;
			}

			step = -851146777;
		}

		if (33 == 1583552183 * step) {
			if (validator.isEntryValid(LoginStep.SECOND.code, input, -1836309662) && !validator.hasEntry(LoginStep.SECOND.code, input, -1568753080)) {
				return 1583552183 * step;
			}

			step = -1702293554;
		}

		if (66 == step * 1583552183) {
			if (!validator.hasEntry(LoginStep.THIRD.code, input, -1345532675)) {
				return 1583552183 * step;
			}

			step = -887275844;
			finished = true;
		}

		return 1583552183 * step;
	}

	boolean isFinished(int i) {
		try {
			return finished;
		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ml.q(" + ')');
		}
	}

	/**
	 * For a non-null value, check must be below 1706127991 or IllegalStateException is thrown
	 * before anything changes; otherwise it acts like setInput, including the empty-string and
	 * same-object cases.
	 */
	void setInputChecked(String value, int check) {
		try {
			if (value != null) {
				if (check >= 1706127991) {
					throw new IllegalStateException();
				}

				if (!value.isEmpty()) {
					if (value == input) {
						if (check >= 1706127991) {
							throw new IllegalStateException();
						}

						return;
					}

					input = value;
					step = 0;
					finished = false;
					this.advanceChecked(-1842624300);
				}

				if (check >= 1706127991) {
					throw new IllegalStateException();
				}
			}

		} catch (RuntimeException e) {
			throw IntegerCodec.wrapException(e, "ml.m(" + ')');
		}
	}

	boolean isDone() {
		return finished;
	}

	boolean isComplete() {
		return finished;
	}

	int getStep() {
		return 1583552183 * step;
	}
}
