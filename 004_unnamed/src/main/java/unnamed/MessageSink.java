package unnamed;

/**
 * How fast the camera closes on its target, in thousandths of the distance a cycle beyond the base
 * speed (CameraController); kept scrambled (read as speedScale * 1137606481).
 */
public class MessageSink {
	static int speedScale;
}
