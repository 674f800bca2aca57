package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalnotix.android.player.ScaleType;

/**
 * Plays one video into a view of its own that it puts in a container.
 */
public class VideoPlayer {

    public interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean needVideoView;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void setNeedVideoView(boolean needVideoView) {
        this.needVideoView = needVideoView;
    }

    /**
     * Puts the video view in the container, first emptying it when clear is set.
     */
    public void setDisplay(ViewGroup container, boolean clear) {
        if (!needVideoView) {
            return;
        }
        if (clear) {
            container.removeAllViews();
        }
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                mediaPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        container.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void setDataSource(String path) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void release() {
        mediaPlayer.release();
    }
}
