/*
 * Maps a video name to video/<name>.mp4 under the app's files directory through one shared
 * instance. hasVideoFile checks that a regular file exists at that path.
 */
package unnamed;

import com.zalnotix.android.app.VideoChatApp;

import java.io.File;

/**
 * Downloaded videos, one file a name under the app's files folder.
 */
public class VideoFileManager {
    private static final VideoFileManager INSTANCE = new VideoFileManager();

    public static VideoFileManager get() {
        return INSTANCE;
    }

    public String getVideoFilePath(String name) {
        // Only builds the path; the video folder is not created here.
        return new File(new File(VideoChatApp.get().getFilesDir(), "video"), name + ".mp4").getPath();
    }

    public boolean hasVideoFile(String name) {
        return new File(getVideoFilePath(name)).isFile();
    }
}
