package unnamed;

/**
 * State of Clock.now: the last system time it saw and the drift added to keep the times
 * it returns from going backwards, both kept scrambled as Clock reads them.
 */
public class MonotonicClock {
	static long lastTime;
	static long drift;
}
