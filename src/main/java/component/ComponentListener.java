/*
 * Listener told when a component handle is attached, released or detached.
 */
package component;

import handle.ComponentHandle;

public interface ComponentListener {
    void onAttach(ComponentHandle handle);

    void onRelease(ComponentHandle handle);

    void onDetach(ComponentHandle handle);
}
