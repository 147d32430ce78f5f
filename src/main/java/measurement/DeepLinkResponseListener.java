package measurement;

import java.io.IOException;

/**
 * Receives a deferred deep link response: a status code, a possible IOException and the body
 * bytes.
 */
public interface DeepLinkResponseListener {
    void onDeferredDeepLinkResponse(int code, IOException exception, byte[] body);
}
