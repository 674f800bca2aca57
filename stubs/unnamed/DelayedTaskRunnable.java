package unnamed;

/**
 * Stands in for the Xiaomi push SDK's (not served) runnable that PackageProcessor posts for a delayed
 * task: it queues the task.
 */
public class DelayedTaskRunnable implements Runnable {
    public final PackageProcessor processor;
    public final PackageProcessor.PackageTask task;

    public DelayedTaskRunnable(PackageProcessor processor, PackageProcessor.PackageTask task) {
        this.processor = processor;
        this.task = task;
    }

    @Override
    public void run() {
        processor.enqueue(task);
    }
}
