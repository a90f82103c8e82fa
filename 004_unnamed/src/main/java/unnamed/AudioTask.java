/*
 * A job scheduled on AudioMixer, whose delay counts the samples until processInto next runs.
 */
package unnamed;

public abstract class AudioTask extends ListNode
{
	int delay;

	AudioTask() throws Throwable
	{
		super();
	}

	abstract void onStart();

	abstract void onFinished();

	abstract int processInto(AudioMixer mixer);

	abstract int estimateDelay(AudioMixer mixer);
}
