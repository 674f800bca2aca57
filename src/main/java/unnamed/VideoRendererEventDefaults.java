/*
 * Supplies static no-op versions of the video renderer callbacks, each taking the listener first
 * and then that callback's own parameters. None of them returns a value or touches shared state,
 * so they can be called in any order and any number of times.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * 默认空方法 for VideoRendererEventListener
 *
 */

public final class VideoRendererEventDefaults {

    /**
     * Every method here ignores all its arguments, including the listener, and
     * returns at once. A caller that wants only some events can point the rest here.
     */
    public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters counters){

    }

    /**
     * The decoder name and timing values are dropped, so nothing records which decoder started or
     * how long it took.
     */
    public static void onVideoDecoderInitialized(VideoRendererEventListener listener,
                                                 String decoderName,
                                                 long initializedTimestampMs,
                                                 long initializationDurationMs){

    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener listener,
                                                 Format format){

    }

    /**
     * Dropped-frame counts passed here are not added up anywhere.
     */
    public static void onDroppedFrames(VideoRendererEventListener listener,
                                       int count,
                                       long elapsedMs){

    }

    /**
     * Size, rotation and pixel ratio are discarded, so nothing here resizes or rotates a view.
     */
    public static void onVideoSizeChanged(VideoRendererEventListener listener,
                                          int width,
                                          int height,
                                          int unappliedRotationDegrees,
                                          float pixelWidthHeightRatio){

    }

    /**
     * The surface is neither kept nor released here.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener listener, Surface surface){

    }

    /**
     * The counters are not read or reset, so they stay as the caller left them.
     */
    public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters counters){

    }
}
