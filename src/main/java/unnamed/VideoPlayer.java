/*
 * Wraps one MediaPlayer at a time and a TextureView it draws into. setDisplay adds the view when
 * needVideoView is set, and the view's surface callbacks pass its Surface to the player.
 * prepareAsync builds a new player from the stored data source, looping and volume. start, pause
 * and resume move the state between prepared, playing and pause and call the listeners. Errors and
 * releases send the state back to idle, and changes in video size rescale the view through a
 * matrix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalnotix.android.R;
import com.zalnotix.android.player.PlayStateEnum;
import com.zalnotix.android.player.ScaleType;

/**
 * A video player on MediaPlayer that draws into a TextureView (id texture_view) inside a
 * container. Its state follows PlayStateEnum; the listeners hear prepared, start, pause and error.
 */
public class VideoPlayer implements TextureView.SurfaceTextureListener {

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
        boolean onError(VideoPlayer player, int what, int extra);
    }

    /**
     * Taken from the container in setDisplay when the constructor was given none.
     */
    protected Context context;
    protected MediaPlayer mediaPlayer;
    protected TextureView textureView;
    /**
     * Surface from the TextureView, kept so a player created later can use it. It is set when the
     * texture becomes available and cleared when the texture is destroyed.
     */
    protected Surface surface;
    protected PlayStateEnum state = PlayStateEnum.STATE_IDLE;
    protected ScaleType scaleType = ScaleType.FIT_CENTER;
    /**
     * Must be set before setDisplay; otherwise no TextureView is added.
     */
    protected boolean needVideoView;
    /**
     * looping and the volumes are stored so each new MediaPlayer from prepareAsync starts with
     * them.
     */
    protected boolean looping;
    protected float leftVolume = 1f;
    protected float rightVolume = 1f;
    protected String dataSource;

    protected OnPreparedListener onPreparedListener;
    protected OnPauseListener onPauseListener;
    protected OnPlayStartListener onPlayStartListener;
    protected OnErrorListener onErrorListener;

    public VideoPlayer() {
    }

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void setNeedVideoView(boolean needVideoView) {
        this.needVideoView = needVideoView;
    }

    /**
     * Puts a TextureView for the picture into the container, after emptying it when clear is set.
     */
    public void setDisplay(ViewGroup container, boolean clear) {
        if (context == null) context = container.getContext();
        if (clear) container.removeAllViews();
        // The container is still cleared when no view is added.
        if (!needVideoView) return;
        textureView = new TextureView(container.getContext());
        textureView.setId(R.id.texture_view);
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        // Any previous player is released first, so each call starts from idle with a new player.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            state = PlayStateEnum.STATE_PREPARED;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScale(width, height));
        // The result of onErrorListener, or false when there is none, goes back to MediaPlayer to
        // say whether the error was handled.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        state = PlayStateEnum.STATE_PREPARING;
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(e);
            // Posted instead of called directly, so the error listener runs on the main thread
            // after prepareAsync has returned. what and extra are fixed values here.
            new Handler(Looper.getMainLooper()).post(() -> onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    private boolean onError(int what, int extra) {
        // Only the state returns to idle; the MediaPlayer is kept until release or the next
        // prepareAsync.
        state = PlayStateEnum.STATE_IDLE;
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }

    public void start() {
        // Of the states this class sets, start works from prepared, pause and playing. In playing
        // it calls mediaPlayer.start again and repeats onPlayStart.
        if (mediaPlayer == null || state == PlayStateEnum.STATE_IDLE || state == PlayStateEnum.STATE_PREPARING) return;
        mediaPlayer.start();
        state = PlayStateEnum.STATE_PLAYING;
        if (onPlayStartListener != null) onPlayStartListener.onPlayStart();
    }

    public void resume() {
        // Does nothing when already playing, so onPlayStart is not repeated. From idle or
        // preparing, start also returns without doing anything.
        if (state != PlayStateEnum.STATE_PLAYING) start();
    }

    public void pause() {
        // A playing state is reached only with a live player, so this check also keeps mediaPlayer
        // from being null below.
        if (state != PlayStateEnum.STATE_PLAYING) return;
        mediaPlayer.pause();
        state = PlayStateEnum.STATE_PAUSE;
        if (onPauseListener != null) onPauseListener.onPlayPause();
    }

    public boolean isPlaying() {
        return state == PlayStateEnum.STATE_PLAYING;
    }

    public PlayStateEnum getState() {
        return state;
    }

    /**
     * The length in ms once prepared, else 0.
     */
    public long getDuration() {
        // The player is read only in prepared, playing or pause, where it exists and has prepared.
        // Its int duration is widened to long.
        return state == PlayStateEnum.STATE_IDLE || state == PlayStateEnum.STATE_PREPARING ? 0 : mediaPlayer.getDuration();
    }

    public void release() {
        releasePlayer();
        // release also frees the Surface; another one arrives only with a new
        // onSurfaceTextureAvailable.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Set even when there is no player, so a release from any state ends in idle.
        state = PlayStateEnum.STATE_IDLE;
    }

    /**
     * Fits the video into the view as the scale type says.
     */
    private void applyScale(int videoWidth, int videoHeight) {
        // Waits for a known video size; zero sizes arrive before the video size is known.
        if (textureView == null || videoWidth == 0 || videoHeight == 0) return;
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        float sx = videoWidth / viewWidth;
        float sy = videoHeight / viewHeight;
        // Example: a 1920x1080 video in a 1080x1080 view gives sx 1.78 and sy 1. FIT_CENTER takes
        // 1.78, scaling x by 1 and y by 0.56, which letterboxes. The other types take 1, scaling x
        // by 1.78, which crops.
        float fit = scaleType == ScaleType.FIT_CENTER ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix matrix = new Matrix();
        // TOP_CROP keeps the top edge fixed; the other types scale about the center.
        float pivotY = scaleType == ScaleType.TOP_CROP ? 0 : viewHeight / 2;
        matrix.setScale(sx / fit, sy / fit, viewWidth / 2, pivotY);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // Attaches the surface to a player that already exists; a later prepareAsync picks up the
        // stored surface.
        surface = new Surface(texture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        surface = null;
        // Returning true lets the TextureView release its SurfaceTexture once the player has been
        // detached above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
    }

    public void setOnPlayStartListener(OnPlayStartListener listener) {
        onPlayStartListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
