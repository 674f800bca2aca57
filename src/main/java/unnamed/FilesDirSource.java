/*
 * Supplies a files directory, both as a File and as a path string.
 */
package unnamed;

import java.io.File;

public interface FilesDirSource {
    File getFilesDir();

    String getFilesDirPath();
}
