package unnamed;

/**
 * The IM layer's name for LogUtils2.
 */
public class ImLog extends LogUtils2 {
}
