/*
 * Receives face-discover notices, each holding the sender uid and message id taken from a frame.
 */
package unnamed;

import com.android.im.model.notify.FaceDiscoverInfo;

public interface FaceDiscoverHandler {
    void onFaceDetect(FaceDiscoverInfo info);
}
