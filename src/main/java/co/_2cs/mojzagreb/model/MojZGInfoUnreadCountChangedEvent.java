/*
 * Event holding the unread item count given at construction, which getUnreadCount returns.
 */
package co._2cs.mojzagreb.model;

public class MojZGInfoUnreadCountChangedEvent {

    int unreadCount;

    public MojZGInfoUnreadCountChangedEvent(int unreadCount){
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
