package measurement;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkScheduler {
    public final Map<String, NetworkResponseListener> pending = new ConcurrentHashMap<>();

    public void handleResponse(String source, int code, IOException exception, byte[] body, Map<String, Boolean> headers) {
        NetworkResponseListener listener = pending.remove(source);
        if (listener != null) {
            listener.onResponse(source, code, exception, body, headers);
        }
    }
}
