/*
 * Runs PackageTask objects one at a time on a lazily started background thread, and sends each
 * task's start and end as messages to a Handler built on the main looper. enqueue creates and
 * starts the worker when none exists, then adds the task to its queue. enqueueDelayed instead
 * posts a DelayedTaskRunnable wrapping the task to the same handler after the delay in
 * milliseconds. The worker polls its queue, publishes the polled task in pendingTask, and with a
 * positive timeoutSeconds an idle worker clears itself so that the next enqueue starts a fresh
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PackageProcessor {
   public volatile PackageTask pendingTask;
   public Handler handler = null;
   public ProcessorThread processor;
   public final boolean daemon;
   public volatile boolean stopped;
   /**
    * Idle seconds before the worker stops; zero or less makes each poll wait with no practical
    * limit.
    */
   public int timeoutSeconds;

   public PackageProcessor() {
      this(false);
   }

   public PackageProcessor(boolean daemon) {
      this(daemon, 0);
   }

   public PackageProcessor(boolean daemon, int timeoutSeconds) {
      this.stopped = false;
      this.timeoutSeconds = 0;
      this.handler = new ProcessorHandler(this, Looper.getMainLooper());
      this.daemon = daemon;
      this.timeoutSeconds = timeoutSeconds;
   }

   /**
    * Clears the idle worker only while its queue is empty; a task enqueued after its poll timed out
    * keeps it running.
    */
   private synchronized boolean reset() {
      if (!this.processor.queue.isEmpty()) {
         return false;
      }
      this.processor = null;
      this.stopped = true;
      return true;
   }

   /**
    * Synchronized like reset, so a task cannot be added between the idle worker's empty-queue
    * check and its removal; a new worker clears stopped before starting so its loop runs.
    */
   public synchronized void enqueue(PackageTask r) {
      if (this.processor == null) {
         this.processor = new ProcessorThread();
         this.processor.setDaemon(this.daemon);
         this.stopped = false;
         this.processor.start();
      }

      this.processor.submit(r);
   }

   public void enqueueDelayed(final PackageTask r, long delay) {
      this.handler.postDelayed(new DelayedTaskRunnable(this, r), delay);
   }

   public abstract static class PackageTask {
      public void onStart() {
      }

      public abstract void execute();

      public void onFinish() {
      }
   }

   public class ProcessorThread extends Thread {
      public final LinkedBlockingQueue<PackageTask> queue = new LinkedBlockingQueue<>();

      public ProcessorThread() {
         super("PackageProcessor");
      }

      /**
       * Failures to send the message are logged and do not stop the worker.
       */
      private void notifyTask(int what, PackageTask task) {
         try {
            PackageProcessor.this.handler.sendMessage(PackageProcessor.this.handler.obtainMessage(what, task));
         } catch (Exception e) {
            PushLogger.log(e);
         }

      }

      public void submit(PackageTask task) {
         try {
            this.queue.add(task);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      @Override
      public void run() {
         // For example, timeoutSeconds of 30 makes each poll wait at most 30 seconds, while 0
         // waits Long.MAX_VALUE seconds.
         long timeout = PackageProcessor.this.timeoutSeconds > 0 ? PackageProcessor.this.timeoutSeconds : Long.MAX_VALUE;

         while (!PackageProcessor.this.stopped) {
            try {
               PackageTask task = this.queue.poll(timeout, TimeUnit.SECONDS);
               // A poll that timed out sets pendingTask to null.
               PackageProcessor.this.pendingTask = task;
               if (task != null) {
                  // Message code 0 marks a task's start and code 1 its end.
                  notifyTask(0, task);
                  task.execute();
                  notifyTask(1, task);
               } else if (PackageProcessor.this.timeoutSeconds > 0 && PackageProcessor.this.reset()) {
                  // After timeoutSeconds with no task, the worker clears itself and sets stopped, and
                  // leaves the loop at once, so a fresh thread that the next enqueue starts (and
                  // that clears stopped) never keeps this one running.
                  break;
               }
            } catch (InterruptedException e) {
               // An interrupt is logged and the loop keeps polling unless stopped is set.
               PushLogger.log(e);
            }
         }

      }
   }
}
