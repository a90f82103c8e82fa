package unnamed;

/**
 * Makes the audio players (Codec gives the one on the Java sound system). Every method returns a
 * new player.
 */
public interface BufferSource {

	AudioPlayer newBufferA();

	AudioPlayer newBufferB();

	AudioPlayer newBufferC();

	AudioPlayer newBuffer(int dummy);
}
