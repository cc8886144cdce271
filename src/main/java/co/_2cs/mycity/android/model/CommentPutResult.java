/*
 * Holds a comment id as a UUID. The constructor parses the string, so a malformed id throws
 * IllegalArgumentException and null throws NullPointerException.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class CommentPutResult {

    UUID ID;
    public CommentPutResult(String id) {
        this.ID = UUID.fromString(id);
    }

    public UUID getID() {
        return ID;
    }

    public void setID(UUID ID) {
        this.ID = ID;
    }
}
