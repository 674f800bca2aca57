package unnamed;

/**
 * The IM layer's name for LogUtils.
 */
public class ImLog extends LogUtils {
}
