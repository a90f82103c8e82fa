/*
 * Mixes a set of audio sources into int sample buffers and runs scheduled AudioTask callbacks at
 * exact sample positions. Sources sit in the sources deque and are mixed or advanced in one pass
 * per sub-block. Tasks sit in the tasks deque, kept sorted by delay, and nextTaskDelay caches the
 * first task's delay, or -1 when there is none. Each mix or advance call splits its block at
 * nextTaskDelay, runs the due task, then reschedules or finishes it from the value processInto
 * returns. elapsed counts samples since the delays were last rebased, and every public entry point
 * synchronizes on the mixer.
 */
package unnamed;

import net.runelite.rs.api.RSAudioTaskNodeQueue;
import net.runelite.rs.api.RSTaskDataNode;

public class AudioMixer extends AudioSource implements RSAudioTaskNodeQueue
{
	/**
	 * Samples consumed since task delays were last rebased. A task is due when elapsed reaches
	 * nextTaskDelay; the sync methods subtract elapsed from every delay and reset it to 0.
	 */
	int elapsed;
	NodeDeque sources;
	NodeDeque tasks;
	/**
	 * Delay of the first node in tasks, refreshed after every insert and removal. -1 means no
	 * task, which makes the mix and advance loops pass the whole block straight to the sources.
	 */
	int nextTaskDelay;

	/**
	 * Returns 0, as do getLoopCount, getBufferSize and getStereoMode.
	 */
	@Override
	protected int getLatency()
	{
		return 0;
	}

	/**
	 * Links the source into the mixing list; queueSource and enqueueSource do the same.
	 */
	public final synchronized void addSource(final AudioSource audioSource) {
		this.sources.addFirst(audioSource);
	}

	/**
	 * Unlinks the source under the mixer lock, so the list cannot change during a synchronized mix
	 * or advance call.
	 */
	public final synchronized void releaseSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	/**
	 * Starts a walk of the sources with takeLast. nextChild, advanceSourceAlt and
	 * advanceSourceAlso continue it with stepReverse, and the walk ends when that returns null.
	 */
	@Override
	protected AudioSource firstChild() {
		return (AudioSource)this.sources.takeLast();
	}

	// Keeps the task list ordered by delay, starting the search at the given node
	void insertTask(ListNode head, final AudioTask audioTask) {
		// Moving past equal delays places a new task after existing ones due at the same time;
		// e.g. inserting 20 into delays 10, 20, 30 links it between 20 and 30.
		while (head != this.tasks.sentinel && ((AudioTask)head).delay <= audioTask.delay) {
			head = head.next;
		}
		NodeDeque.linkBefore(audioTask, head);
		this.nextTaskDelay = ((AudioTask)this.tasks.sentinel.next).delay;
	}

	void removeTask(final AudioTask audioTask) {
		// Unlinking before reading sentinel.next makes nextTaskDelay reflect only the remaining
		// tasks; onFinished runs after the task has left the list.
		audioTask.unlink();
		audioTask.onFinished();
		final ListNode first = this.tasks.sentinel.next;
		if (first == this.tasks.sentinel) {
			this.nextTaskDelay = -1;
		}
		else {
			this.nextTaskDelay = ((AudioTask)first).delay;
		}
	}

	/**
	 * Returns the same node as firstChild.
	 */
	@Override
	protected AudioSource headSource() {
		return (AudioSource)this.sources.takeLast();
	}

	@Override
	protected AudioSource nextChild() {
		return (AudioSource)this.sources.stepReverse();
	}

	@Override
	protected int getLoopCount() {
		return 0;
	}

	public final synchronized void queueSource(final AudioSource audioSource) {
		this.sources.addFirst(audioSource);
	}

	/**
	 * Mixes each source in turn into the same region, array[h, h+n). The callers split the block
	 * so that a task's due point falls only at a region boundary.
	 */
	void mixSources(final int[] array, int h, final int n) {
		for (AudioSource audioSource = (AudioSource)this.sources.takeLast(); audioSource != null; audioSource = (AudioSource)this.sources.stepReverse()) {
			audioSource.mix(array, h, n);
		}
	}

	// Advances the sources, running each task whose delay is reached on the way
	@Override
	public final synchronized void advance(int n) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.advanceSources(n);
				break;
			}
			// The test is strictly less-than, so when the block ends exactly on the due sample the
			// task still runs in this call.
			if (this.elapsed + n < this.nextTaskDelay) {
				this.elapsed += n;
				this.advanceSources(n);
				break;
			}
			// Example: elapsed 0, nextTaskDelay 100 and n 256 advance the sources 100 samples, run
			// the task, then loop with n 156.
			final int n2 = this.nextTaskDelay - this.elapsed;
			this.advanceSources(n2);
			n -= n2;
			this.elapsed += n2;
			// Rebasing first brings the due task's delay to 0 and makes every other delay relative
			// to this point, so the value processInto returns is a fresh delay counted from now.
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			// The task's own lock is held while it runs and is rescheduled, nested inside the
			// mixer lock.
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				// A negative result finishes the task. Any other value is the number of samples
				// until its next run, and the task is reinserted in delay order.
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			// Stops once the block is used up; otherwise a task that returned 0 would run again at
			// once with no samples left.
			if (n == 0) {
				break;
			}
		}
	}

	/**
	 * Same rebasing as syncTaskDelays, as are shiftTaskDelays and adjustTaskDelays.
	 */
	void rebaseDelays() {
		if (this.elapsed > 0) {
			for (AudioTask audioTask = (AudioTask)this.tasks.takeLast(); audioTask != null; audioTask = (AudioTask)this.tasks.stepReverse()) {
				audioTask.delay -= this.elapsed;
			}
			this.nextTaskDelay -= this.elapsed;
			this.elapsed = 0;
		}
	}

	public final synchronized void enqueueSource(final AudioSource audioSource) {
		this.sources.addFirst(audioSource);
	}

	/**
	 * Mixes n2 samples into array from h on, cutting the block at each task's due point.
	 * mixBlockTwo, mixInto and mixIntoTwo run the same loop.
	 */
	@Override
	public final synchronized void mixBlock(final int[] array, int h, int n2) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.mixSources(array, h, n2);
				break;
			}
			if (this.elapsed + n2 < this.nextTaskDelay) {
				this.elapsed += n2;
				this.mixSources(array, h, n2);
				break;
			}
			final int n3 = this.nextTaskDelay - this.elapsed;
			this.mixSources(array, h, n3);
			// Moving h by the consumed count keeps later sub-blocks writing after the part already
			// mixed. E.g. h 0, n2 512 and a task due in 200 mix [0,200), run the task, then
			// continue at h 200 with 312 left.
			h += n3;
			n2 -= n3;
			this.elapsed += n3;
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			if (n2 == 0) {
				break;
			}
		}
	}

	// Makes all task delays relative to now again
	void syncTaskDelays() {
		// Nothing is subtracted when elapsed is 0, so repeated calls at the same point leave the
		// delays unchanged.
		if (this.elapsed > 0) {
			for (AudioTask audioTask = (AudioTask)this.tasks.takeLast(); audioTask != null; audioTask = (AudioTask)this.tasks.stepReverse()) {
				audioTask.delay -= this.elapsed;
			}
			this.nextTaskDelay -= this.elapsed;
			this.elapsed = 0;
		}
	}

	/**
	 * Same unlink as releaseSource, as are closeSource, stopSource, disposeSource and dropSource.
	 */
	public final synchronized void discardSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	@Override
	public final synchronized void mixBlockTwo(final int[] array, int h, int n2) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.mixSources(array, h, n2);
				break;
			}
			if (this.elapsed + n2 < this.nextTaskDelay) {
				this.elapsed += n2;
				this.mixSources(array, h, n2);
				break;
			}
			final int n3 = this.nextTaskDelay - this.elapsed;
			this.mixSources(array, h, n3);
			h += n3;
			n2 -= n3;
			this.elapsed += n3;
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			if (n2 == 0) {
				break;
			}
		}
	}

	public final synchronized void closeSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	public final synchronized void stopSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	public final synchronized void disposeSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	void shiftTaskDelays() {
		if (this.elapsed > 0) {
			for (AudioTask audioTask = (AudioTask)this.tasks.takeLast(); audioTask != null; audioTask = (AudioTask)this.tasks.stepReverse()) {
				audioTask.delay -= this.elapsed;
			}
			this.nextTaskDelay -= this.elapsed;
			this.elapsed = 0;
		}
	}

	void adjustTaskDelays() {
		if (this.elapsed > 0) {
			for (AudioTask audioTask = (AudioTask)this.tasks.takeLast(); audioTask != null; audioTask = (AudioTask)this.tasks.stepReverse()) {
				audioTask.delay -= this.elapsed;
			}
			this.nextTaskDelay -= this.elapsed;
			this.elapsed = 0;
		}
	}

	/**
	 * Same ordered insert as insertTask.
	 */
	void insertTaskOrdered(ListNode head, final AudioTask audioTask) {
		while (head != this.tasks.sentinel && ((AudioTask)head).delay <= audioTask.delay) {
			head = head.next;
		}
		NodeDeque.linkBefore(audioTask, head);
		this.nextTaskDelay = ((AudioTask)this.tasks.sentinel.next).delay;
	}

	/**
	 * Same unlink and refresh as removeTask, as are finishTask and endTask.
	 */
	void cancelTask(final AudioTask audioTask) {
		audioTask.unlink();
		audioTask.onFinished();
		final ListNode first = this.tasks.sentinel.next;
		if (first == this.tasks.sentinel) {
			this.nextTaskDelay = -1;
		}
		else {
			this.nextTaskDelay = ((AudioTask)first).delay;
		}
	}

	void finishTask(final AudioTask audioTask) {
		audioTask.unlink();
		audioTask.onFinished();
		final ListNode first = this.tasks.sentinel.next;
		if (first == this.tasks.sentinel) {
			this.nextTaskDelay = -1;
		}
		else {
			this.nextTaskDelay = ((AudioTask)first).delay;
		}
	}

	/**
	 * Advances every source by n samples without writing output; tickSources does the same walk.
	 */
	void advanceSources(final int n) {
		for (AudioSource audioSource = (AudioSource)this.sources.takeLast(); audioSource != null; audioSource = (AudioSource)this.sources.stepReverse()) {
			audioSource.advance(n);
		}
	}

	/**
	 * Both lists start empty and nextTaskDelay starts at -1, the no-task state that the loops test
	 * for.
	 */
	public AudioMixer() {
		this.sources = new NodeDeque();
		this.tasks = new NodeDeque();
		this.elapsed = 0;
		this.nextTaskDelay = -1;
	}

	@Override
	protected AudioSource advanceSourceAlt() {
		return (AudioSource)this.sources.stepReverse();
	}

	void endTask(final AudioTask audioTask) {
		audioTask.unlink();
		audioTask.onFinished();
		final ListNode first = this.tasks.sentinel.next;
		if (first == this.tasks.sentinel) {
			this.nextTaskDelay = -1;
		}
		else {
			this.nextTaskDelay = ((AudioTask)first).delay;
		}
	}

	@Override
	protected int getBufferSize() {
		return 0;
	}

	public final synchronized void dropSource(final AudioSource audioSource) {
		audioSource.unlink();
	}

	@Override
	protected int getStereoMode() {
		return 0;
	}

	@Override
	public final synchronized void mixInto(final int[] array, int h, int n2) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.mixSources(array, h, n2);
				break;
			}
			if (this.elapsed + n2 < this.nextTaskDelay) {
				this.elapsed += n2;
				this.mixSources(array, h, n2);
				break;
			}
			final int n3 = this.nextTaskDelay - this.elapsed;
			this.mixSources(array, h, n3);
			h += n3;
			n2 -= n3;
			this.elapsed += n3;
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			if (n2 == 0) {
				break;
			}
		}
	}

	@Override
	public final synchronized void mixIntoTwo(final int[] array, int h, int n2) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.mixSources(array, h, n2);
				break;
			}
			if (this.elapsed + n2 < this.nextTaskDelay) {
				this.elapsed += n2;
				this.mixSources(array, h, n2);
				break;
			}
			final int n3 = this.nextTaskDelay - this.elapsed;
			this.mixSources(array, h, n3);
			h += n3;
			n2 -= n3;
			this.elapsed += n3;
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			if (n2 == 0) {
				break;
			}
		}
	}

	@Override
	protected AudioSource advanceSourceAlso() {
		return (AudioSource)this.sources.stepReverse();
	}

	/**
	 * Same pass as mixSources.
	 */
	void tickSourcesMix(final int[] array, int h, final int n) {
		for (AudioSource audioSource = (AudioSource)this.sources.takeLast(); audioSource != null; audioSource = (AudioSource)this.sources.stepReverse()) {
			audioSource.mix(array, h, n);
		}
	}

	/**
	 * Same schedule as advance.
	 */
	@Override
	public final synchronized void advanceBy(int n) {
		while (true) {
			if (this.nextTaskDelay < 0) {
				this.advanceSources(n);
				break;
			}
			if (this.elapsed + n < this.nextTaskDelay) {
				this.elapsed += n;
				this.advanceSources(n);
				break;
			}
			final int n2 = this.nextTaskDelay - this.elapsed;
			this.advanceSources(n2);
			n -= n2;
			this.elapsed += n2;
			this.syncTaskDelays();
			final AudioTask audioTask = (AudioTask)this.tasks.takeLast();
			synchronized (audioTask) {
				final int processInto = audioTask.processInto(this);
				if (processInto < 0) {
					audioTask.delay = 0;
					this.removeTask(audioTask);
				}
				else {
					audioTask.delay = processInto;
					this.insertTask(audioTask.next, audioTask);
				}
			}
			if (n == 0) {
				break;
			}
		}
	}

	void tickSources(final int n) {
		for (AudioSource audioSource = (AudioSource)this.sources.takeLast(); audioSource != null; audioSource = (AudioSource)this.sources.stepReverse()) {
			audioSource.advance(n);
		}
	}

	/**
	 * Satisfies RSAudioTaskNodeQueue by adding the node as a source; a node that is not an
	 * AudioSource fails the cast with ClassCastException.
	 */
	@Override
	public void queueAudioTaskNode(final RSTaskDataNode taskDataNode) {
		this.addSource((AudioSource)taskDataNode);

	}
}
