package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app's ExoPlayer-based video player (Robolectric decodes no video): a source
 * is "prepared" on the main looper with a length of {@link #DEFAULT_DURATION} ms, an empty
 * source fails as the real player would; start/pause only change the state.
 */
public class VideoPlayer {
    public static final long DEFAULT_DURATION = 15000;

    public interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    public interface OnPauseListener {
        void onPlayPause();
    }

    public interface OnPlayStartListener {
        void onPlayStart();
    }

    public interface OnErrorListener {
        boolean onError(VideoPlayer mp, int what, int extra);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public String dataSource;
    public boolean looping;
    public boolean playing;
    public boolean released;
    public OnPreparedListener onPreparedListener;
    public OnErrorListener onErrorListener;

    public VideoPlayer(Context context) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) {
                return;
            }
            if (dataSource == null || dataSource.isEmpty()) {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, 1, 0);
                }
            } else if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public long getDuration() {
        return dataSource == null ? 0 : DEFAULT_DURATION;
    }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }
}
