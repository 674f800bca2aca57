package unnamed;

import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.spi.LoggerRepository;

/**
 * Applies logging configuration to repository, read from a stream or a URL.
 */
public interface Configurator {
    public void doConfigure(InputStream inputStream, LoggerRepository repository);

    public void doConfigure(URL url, LoggerRepository repository);
}
