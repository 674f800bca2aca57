/*
 * Callback with no arguments for a typing signal.
 */
package unnamed;

public interface TypingHandler {
    void onTyping();
}
