package unnamed;

import java.io.IOException;

/**
 * Implementations turn a name node into a value node. A single shared implementation is kept in
 * instance.
 */
public abstract class NamePromoter {

    public static NamePromoter instance;
    public abstract void promoteNameToValue(ValueNode valueNode) throws IOException;
}
