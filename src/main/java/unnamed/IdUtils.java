package unnamed;

/**
 * MsgIdUtils under the name IMDispatchManager uses.
 */
public class IdUtils extends MsgIdUtils {
}
