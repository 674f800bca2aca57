package unnamed;

/**
 * A command a layout binds to; execute runs its action.
 */
public class ActionHolder<T> {

    private final Action action;

    public ActionHolder(Action action) {
        this.action = action;
    }

    /**
     * Runs the action on the caller's thread.
     */
    public void execute() {
        action.call();
    }
}
