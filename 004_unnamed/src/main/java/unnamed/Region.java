package unnamed;

/**
 * The shaping a SynthPatch gives the keys that share it: two envelopes of (position, value) byte
 * pairs with their rates, a modulation depth and rate, and a decay depth, rate and delay. The
 * patch reads them; the ints hold what it stores, multipliers included.
 */
public class Region {

	byte[] envelope;

	byte[] secondaryEnvelope;

	int envelopeRate;

	int secondaryEnvelopeRate;

	int modulationDepth;

	int modulationRate;

	int decayDepth;

	int decayRate;

	int decayDelay;
}
