package unnamed;

import android.view.View;

/**
 * Stand-in for the app's helper around its ExoPlayer-based player (Robolectric decodes no video):
 * plays a url into a container through the {@link VideoPlayer} stand-in and tells the listeners.
 */
public class VideoPlayerHelper {
    public VideoPlayer player;
    public boolean looping;
    public VideoPlayer.OnPreparedListener onPreparedListener;
    public VideoPlayer.OnPauseListener onPauseListener;
    public VideoPlayer.OnPlayStartListener onPlayStartListener;
    public VideoPlayer.OnErrorListener onErrorListener;

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnPauseListener(VideoPlayer.OnPauseListener listener) {
        onPauseListener = listener;
    }

    public void setOnPlayStartListener(VideoPlayer.OnPlayStartListener listener) {
        onPlayStartListener = listener;
    }

    public void setOnErrorListener(VideoPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void startPlayVideo(View container, String url) {
        release();
        player = new VideoPlayer(container.getContext());
        player.setLooping(looping);
        player.onPreparedListener = onPreparedListener;
        player.onErrorListener = onErrorListener;
        player.setDataSource(url);
        player.prepareAsync();
    }

    public void resume() {
        if (player != null && !player.playing) {
            player.start();
            if (onPlayStartListener != null) {
                onPlayStartListener.onPlayStart();
            }
        }
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void activityPause() {
        if (player != null && player.playing) {
            player.pause();
            if (onPauseListener != null) {
                onPauseListener.onPlayPause();
            }
        }
    }

    public void activityResume() {
        resume();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
