/*
 * Runs a Job's perform method when one is set, logging any exception instead of letting it escape;
 * the Context argument is not kept.
 */
package unnamed;

import android.content.Context;

public class TaskRunnable implements Runnable {
   public Job job;

   public TaskRunnable(Context context, Job job) {
      this.job = job;
   }

   @Override
   public void run() {
      try {
         if (this.job != null) {
            this.job.perform();
         }
      } catch (Exception e) {
         PushLogger.log(e);
      }

   }
}
