/*
 * A single callback that receives each update event.
 */
package updates;

public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
