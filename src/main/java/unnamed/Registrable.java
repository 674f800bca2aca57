package unnamed;

/**
 * Objects which implement this interface can be registered and unregistered.
 */
public interface Registrable {
    /**
     * Calls should come in register/unregister pairs.
     */
    void register();
    void unregister();
}
