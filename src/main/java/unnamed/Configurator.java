package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Applies logging configuration to loggerConfig, read from a stream or a URL.
 */
public interface Configurator {
    public void doConfigure(InputStream inputStream, LoggerConfig loggerConfig);

    public void doConfigure(URL url, LoggerConfig loggerConfig);
}
