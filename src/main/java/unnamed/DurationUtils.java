package unnamed;

/**
 * How long a card's video is shown: the whole video, cut to the configured range in seconds
 * when one is set.
 */
public class DurationUtils {

    public static long getEndDuration(long videoDuration, int rangeSeconds) {
        // Range 15 on a 30000 ms video gives 15000; a 10000 ms video stays at 10000. A range of 0
        // or less keeps the whole video. 1000L avoids int overflow.
        if (rangeSeconds > 0 && rangeSeconds * 1000L < videoDuration) {
            return rangeSeconds * 1000L;
        }
        return videoDuration;
    }
}
