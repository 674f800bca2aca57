package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for the Firebase class whose lambda body TaskContinuation (its old lambda class) calls:
 * once the task it waited on is done, the chain goes on with the task it captured.
 */
public class TaskHelper {
    public static Object continueTask(Task captured, Task completed) {
        return captured;
    }
}
