/*
 * Runs blocking work (opening sockets, starting threads and opening URL streams) on one background
 * daemon thread fed by a FIFO queue of TaskNode records. Callers enqueue a request and get its
 * TaskNode back at once. They then watch its status, which the worker sets to 1 with result filled
 * when the work succeeds, or to 2 when it throws. The queue's head and tail and the stopped flag
 * are guarded by this object's monitor. Enqueueing notifies the worker; stopping sets the flag,
 * wakes the worker and joins it. The constructor also records the JVM vendor and version in static
 * fields.
 */
package unnamed;

import java.applet.Applet;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

public class AsyncLoader implements Runnable {
   public static String javaVersion;
   static final int TASK_SOCKET = 1;
   /**
    * Queue ends: head is the next task to run and tail the last one added. Both are null together
    * when the queue is empty, and both are only touched while holding this object's lock.
    */
   TaskNode head = null;
   TaskNode tail = null;
   Thread worker;
   /**
    * Set by stop or shutdown. The worker checks it before taking each task, so tasks still queued
    * at that point never run.
    */
   boolean stopped = false;
   static final int TASK_STREAM = 4;
   static final int TASK_THREAD = 2;
   static final int PRIORITY_MAX = 1536;
   public static String javaVendor;
   static Widget pending;

   /**
    * Builds a TaskNode and appends it under the lock. type selects the work (1 socket, 2 thread, 4
    * URL stream) and is stored multiplied by 747830761; run multiplies it by -681465255 before
    * dispatching. argument is the port or thread priority, and payload is the host name, Runnable
    * or URL.
    */
   final TaskNode enqueue(int type, int argument, int extra, Object payload, int check) {
      try {
         TaskNode task = new TaskNode();
         task.type = 747830761 * type;
         task.argument = argument;
         task.payload = payload;
         synchronized(this) {
            if(this.tail != null) {
               if(check == -320750724) {
                  throw new IllegalStateException();
               }

               // Linking after tail keeps FIFO order; an empty queue instead makes the new task
               // both head and tail.
               this.tail.next = task;
               this.tail = task;
            } else {
               this.head = task;
               this.tail = task;
            }

            // Wakes the worker if it is waiting on an empty queue.
            this.notify();
            return task;
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.o(" + ')');
      }
   }

   /**
    * Sets stopped, wakes the worker, then blocks until it exits. A task already taken off the
    * queue finishes first, so a slow connect or stream open delays the return. An interrupt while
    * joining is swallowed and stop returns without waiting further.
    */
   public final void stop(int check) {
      try {
         synchronized(this) {
            this.stopped = true;
            this.notifyAll();
         }

         try {
            this.worker.join();
         } catch (InterruptedException ignored) {
            ;
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.m(" + ')');
      }
   }

   /**
    * Queues a type 2 task: the worker starts runnable on a new daemon thread and gives that thread
    * the requested priority.
    */
   public final TaskNode submitRunnable(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, -379795209);
   }

   /**
    * Queues a type 1 task: the worker resolves host and opens a Socket to it on port.
    */
   public final TaskNode requestSocket(String host, int port, int check) {
      try {
         return this.enqueue(1, port, 0, host, -326822496);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.q(" + ')');
      }
   }

   /**
    * Worker loop started by the constructor. It takes one task at a time from head under the lock,
    * waiting while the queue is empty. The blocking work is done outside the lock so callers can
    * keep enqueueing meanwhile. The loop returns only once stopped is seen.
    */
   @Override
   public final void run() {
      try {
         while(true) {
            TaskNode task;
            synchronized(this) {
               while(true) {
                  // Checked before every dequeue and after every wake-up, so stop ends the loop
                  // even with tasks still queued.
                  if(this.stopped) {
                     return;
                  }

                  if(null != this.head) {
                     task = this.head;
                     this.head = this.head.next;
                     // Taking the last task must also clear tail, or the next enqueue would link
                     // onto a task no longer in the queue.
                     if(null == this.head) {
                        this.tail = null;
                     }
                     break;
                  }

                  try {
                     // Interrupts are ignored; the loop re-checks stopped and head before waiting
                     // again.
                     this.wait();
                  } catch (InterruptedException ignored) {
                     ;
                  }
               }
            }

            try {
               // A type other than 1, 2 or 4 does no work but still ends with status 1.
               int type = -681465255 * task.type;
               if(type == 1) {
                  task.result = new Socket(InetAddress.getByName((String)task.payload), task.argument);
               } else if(type == 2) {
                  Thread thread = new Thread((Runnable)task.payload);
                  // As a daemon, the started thread does not keep the JVM alive.
                  thread.setDaemon(true);
                  thread.start();
                  // setPriority runs after start, so a priority outside Thread's 1 to 10 range
                  // throws IllegalArgumentException while the thread is already running. The task
                  // is then marked 2 with no result.
                  thread.setPriority(task.argument);
                  task.result = thread;
               } else if(4 == type) {
                  task.result = new DataInputStream(((URL)task.payload).openStream());
               }

               // Status 1 means the work finished without throwing and result holds the Socket,
               // Thread or DataInputStream.
               task.status = 1;
            } catch (ThreadDeath death) {
               throw death;
            } catch (Throwable e) {
               task.status = 2;
            }
         }
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.run(" + ')');
      }
   }

   /**
    * Same type 1 request as requestSocket.
    */
   public final TaskNode connectSocket(String host, int port) {
      return this.enqueue(1, port, 0, host, 2103162447);
   }

   /**
    * Same queueing as enqueue, without the check argument or the exception wrapper.
    */
   final TaskNode addTask(int type, int argument, int extra, Object payload) {
      TaskNode task = new TaskNode();
      task.type = 747830761 * type;
      task.argument = argument;
      task.payload = payload;
      synchronized(this) {
         if(this.tail != null) {
            this.tail.next = task;
            this.tail = task;
         } else {
            this.head = task;
            this.tail = task;
         }

         this.notify();
         return task;
      }
   }

   /**
    * Runs the same take-and-execute loop as run, but on the calling thread, competing with the
    * worker for tasks. It returns once stopped is set.
    */
   public final void processQueue() {
      while(true) {
         TaskNode task;
         synchronized(this) {
            while(true) {
               if(this.stopped) {
                  return;
               }

               if(null != this.head) {
                  task = this.head;
                  this.head = this.head.next;
                  if(null == this.head) {
                     this.tail = null;
                  }
                  break;
               }

               try {
                  this.wait();
               } catch (InterruptedException ignored) {
                  ;
               }
            }
         }

         try {
            int type = -681465255 * task.type;
            if(type == 1) {
               task.result = new Socket(InetAddress.getByName((String)task.payload), task.argument);
            } else if(type == 2) {
               Thread thread = new Thread((Runnable)task.payload);
               thread.setDaemon(true);
               thread.start();
               thread.setPriority(task.argument);
               task.result = thread;
            } else if(4 == type) {
               task.result = new DataInputStream(((URL)task.payload).openStream());
            }

            task.status = 1;
         } catch (ThreadDeath death) {
            throw death;
         } catch (Throwable e) {
            task.status = 2;
         }
      }
   }

   /**
    * Same stop-and-join sequence as stop.
    */
   public final void shutdown() {
      synchronized(this) {
         this.stopped = true;
         this.notifyAll();
      }

      try {
         this.worker.join();
      } catch (InterruptedException ignored) {
         ;
      }

   }

   /**
    * Records vendor and version, then starts the worker at priority 10 as a daemon thread; tasks
    * can be enqueued as soon as the constructor returns.
    */
   public AsyncLoader() {
      try {
         this.stopped = false;
         // These defaults remain if getProperty throws, for example with a SecurityException. A
         // failure on the version lookup still keeps the vendor value read just before it.
         javaVendor = "Unknown";
         javaVersion = "1.6";

         try {
            javaVendor = System.getProperty("java.vendor");
            javaVersion = System.getProperty("java.version");
         } catch (Exception ignored) {
            ;
         }

         this.stopped = false;
         // The worker runs this object's run method, so it shares the queue and the lock with
         // every enqueue call.
         this.worker = new Thread(this);
         this.worker.setPriority(10);
         this.worker.setDaemon(true);
         this.worker.start();
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.<init>(" + ')');
      }
   }

   /**
    * Same queueing as addTask.
    */
   final TaskNode enqueueTask(int type, int argument, int extra, Object payload) {
      TaskNode task = new TaskNode();
      task.type = 747830761 * type;
      task.argument = argument;
      task.payload = payload;
      synchronized(this) {
         if(this.tail != null) {
            this.tail.next = task;
            this.tail = task;
         } else {
            this.head = task;
            this.tail = task;
         }

         this.notify();
         return task;
      }
   }

   /**
    * Publishes target in client.currentActor for the duration of ByteBufferStore.startPlayback,
    * then resets it to null.
    */
   static final void runActor(DrawTarget target, int tileX, byte mode) {
      client.currentActor = target;
      ByteBufferStore.startPlayback(target, tileX, mode);
      client.currentActor = null;
   }

   /**
    * Same type 1 request as requestSocket.
    */
   public final TaskNode connectTo(String host, int port) {
      return this.enqueue(1, port, 0, host, 206554732);
   }

   /**
    * Same type 1 request as requestSocket.
    */
   public final TaskNode connectNamed(String host, int port) {
      return this.enqueue(1, port, 0, host, -211445495);
   }

   /**
    * Same type 2 request as submitRunnable.
    */
   public final TaskNode execute(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, -76772094);
   }

   public final TaskNode spawnThread(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, 1884477584);
   }

   public final TaskNode startThread(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, 1978618231);
   }

   public final TaskNode launchThread(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, -2135269687);
   }

   /**
    * Same loop as processQueue.
    */
   public final void drainQueue() {
      while(true) {
         TaskNode task;
         synchronized(this) {
            while(true) {
               if(this.stopped) {
                  return;
               }

               if(null != this.head) {
                  task = this.head;
                  this.head = this.head.next;
                  if(null == this.head) {
                     this.tail = null;
                  }
                  break;
               }

               try {
                  this.wait();
               } catch (InterruptedException ignored) {
                  ;
               }
            }
         }

         try {
            int type = -681465255 * task.type;
            if(type == 1) {
               task.result = new Socket(InetAddress.getByName((String)task.payload), task.argument);
            } else if(type == 2) {
               Thread thread = new Thread((Runnable)task.payload);
               thread.setDaemon(true);
               thread.start();
               thread.setPriority(task.argument);
               task.result = thread;
            } else if(4 == type) {
               task.result = new DataInputStream(((URL)task.payload).openStream());
            }

            task.status = 1;
         } catch (ThreadDeath death) {
            throw death;
         } catch (Throwable e) {
            task.status = 2;
         }
      }
   }

   public final TaskNode submitTask(Runnable runnable, int priority) {
      return this.enqueue(2, priority, 0, runnable, 1645221320);
   }

   /**
    * Always replaces Constants.applet. Constants.address changes only when address is non-null, so
    * passing null keeps the earlier address.
    */
   public static void configure(Applet applet, String address, int check) {
      try {
         Constants.applet = applet;
         if(address != null) {
            if(check >= 1282867815) {
               throw new IllegalStateException();
            }

            Constants.address = address;
         }

      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.m(" + ')');
      }
   }

   /**
    * Same type 2 request as submitRunnable, with failures tagged through
    * IntegerCodec.wrapException.
    */
   public final TaskNode executeLater(Runnable runnable, int priority, int check) {
      try {
         return this.enqueue(2, priority, 0, runnable, 962190485);
      } catch (RuntimeException e) {
         throw IntegerCodec.wrapException(e, "fm.j(" + ')');
      }
   }
}
