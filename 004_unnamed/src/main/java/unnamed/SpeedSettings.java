package unnamed;

/**
 * How far the camera moves a cycle toward the spot it was sent to, before the part that grows with
 * the distance (MessageSink.speedScale); kept scrambled (read as baseSpeed * 2108681749).
 */
public class SpeedSettings {
	static int baseSpeed;
}
