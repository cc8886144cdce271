/*
 * Holds the UUID identifying a report, with a plain getter and setter.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class ReportPutResult {
    UUID ID;

    public UUID getID() {
        return ID;
    }

    public void setID(UUID ID) {
        this.ID = ID;
    }
}
