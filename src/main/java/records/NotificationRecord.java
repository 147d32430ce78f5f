/*
 * Pairs raw notification bytes with raw trigger bytes, both kept exactly as given.
 */
package records;

public class NotificationRecord {
    public final byte[] notificationData;
    public final byte[] triggerData;

    public NotificationRecord(byte[] notificationData, byte[] triggerData) {
        this.notificationData = notificationData;
        this.triggerData = triggerData;
    }
}
