/*
 * Logs the outcome of a network request through the service logger.
 */
package measurement;

import java.io.IOException;
import java.util.Map;

public class NetworkScheduler {
    private final ServiceLogger logger;

    public NetworkScheduler(ServiceLogger logger) {
        this.logger = logger;
    }

    public void handleResponse(String source, int code, IOException exception, byte[] body, Map<String, Boolean> headers) {
        // Success only with no exception and a 2xx code; e.g. 204 logs at verbose, while 304 or
        // any exception logs a warning.
        if (exception == null && code >= 200 && code < 300) {
            // A null body is logged as length 0.
            logger.verbose.logFormat("Network response. source, code, body length", source, code, body == null ? 0 : body.length);
        } else {
            logger.warn.logFormat("Network request failed. source, code, exception", source, code, exception);
        }
    }
}
