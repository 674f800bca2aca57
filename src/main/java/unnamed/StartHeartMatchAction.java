package unnamed;

/**
 * ActionHolder under another name.
 */
public class StartHeartMatchAction<T> extends ActionHolder<T> {

    /**
     * Passes action on to ActionHolder unchanged.
     */
    public StartHeartMatchAction(Action action) {
        super(action);
    }
}
