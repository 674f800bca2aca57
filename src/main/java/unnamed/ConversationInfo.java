package unnamed;

/**
 * A conversation as the handlers get it: the stored conversation row itself.
 */
public class ConversationInfo extends ConversationEntity {
}
