package unnamed;

/**
 * Stands in for the Xiaomi push SDK's (not served) scheduled job that TaskRunnable runs.
 */
public interface Job {
    void perform();
}
