package measurement;

import java.io.IOException;
import java.util.Map;

/**
 * Receives a network response: source, status code, possible IOException, body bytes and headers.
 */
public interface NetworkResponseListener {
    void onResponse(String source, int code, IOException exception, byte[] body, Map<?, ?> headers);
}
