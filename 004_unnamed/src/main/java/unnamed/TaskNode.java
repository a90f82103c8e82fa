package unnamed;

/**
 * A task of AsyncLoader: what to do (type, kept scrambled: 1 open a socket, 2 start a thread, 4
 * open a URL stream), its argument (port or priority) and payload (host, Runnable or URL). The
 * worker stores the socket, thread or stream in result and sets status: 1 done, 2 failed.
 */
public class TaskNode {
	TaskNode next;
	int type;
	int argument;
	Object payload;
	volatile Object result;
	volatile int status;
}
