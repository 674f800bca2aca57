package unnamed;

/**
 * FrameFactory under the name IMDispatchManager uses.
 */
public class FrameBuilder extends FrameFactory {
}
