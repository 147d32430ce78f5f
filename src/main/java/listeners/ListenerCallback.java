package listeners;

import events.ListenerEvent;

/**
 * Callback told when a listener is detached, attached or updated.
 */
public interface ListenerCallback {
    void onDetachListener(ListenerEvent event);

    void onAttachListener(ListenerEvent event);

    void onListenerUpdated(ListenerEvent event);
}
