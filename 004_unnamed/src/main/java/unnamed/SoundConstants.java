/*
 * Shares one constant, a limit of two channels, with the types that implement it.
 */
package unnamed;

public interface SoundConstants {

	int MAX_CHANNELS = 2;
}
