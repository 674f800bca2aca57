package unnamed;

/**
 * The preload manager under the name the profile pages use; getInstance() is PreloadManager's.
 */
public class VideoPreloadManager extends PreloadManager {
}
