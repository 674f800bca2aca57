package unnamed;

/**
 * The same checks as CheckUtils, under the name ChatManager uses.
 */
public class ObjectUtils extends CheckUtils {
}
