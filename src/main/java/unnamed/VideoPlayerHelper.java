package unnamed;

import android.view.ViewGroup;

import com.zalnotix.android.player.PlayStateEnum;

/**
 * A VideoPlayer that plays a url in a container, and pauses while its screen is in the background.
 */
public class VideoPlayerHelper extends VideoPlayer {

    private boolean resumeOnReturn;

    /**
     * Drops the old player and surface and refills the container with a fresh texture view before
     * preparing.
     */
    public void startPlayVideo(ViewGroup container, String url) {
        release();
        setNeedVideoView(true);
        setDisplay(container, true);
        setDataSource(url);
        prepareAsync();
    }

    public void activityPause() {
        // Remembers whether playback was running, so only a pause made here resumes.
        resumeOnReturn = getState() == PlayStateEnum.STATE_PLAYING;
        pause();
    }

    public void activityResume() {
        if (resumeOnReturn) resume();
        resumeOnReturn = false;
    }
}
