/*
 * Told when the whole conversation list refreshes, or when one conversation changes.
 */
package unnamed;

public interface ConversationHandler {
    void onConversationRefresh();

    void onConversationChanged(ConversationInfo info);
}
