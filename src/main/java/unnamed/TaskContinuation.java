/*
 * Wraps a Task as a Continuation. Its then passes both the stored task and the task being
 * continued to TaskHelper.continueTask and returns the result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Explicit Lambda Continuation. */
public final class TaskContinuation implements Continuation {
  public final Task task;

  public TaskContinuation(Task task) {
    this.task = task;
  }

  public static Continuation create(Task task) {
    return new TaskContinuation(task);
  }

  @Override
  public Object then(Task task) throws Exception {
    return TaskHelper.continueTask(this.task, task);
  }
}
