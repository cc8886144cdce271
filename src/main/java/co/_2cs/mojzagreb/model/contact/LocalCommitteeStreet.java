/*
 * Links a street name to a local committee id. The constructor does not set id, so it stays 0
 * unless assigned within this package.
 */
package co._2cs.mojzagreb.model.contact;

public class LocalCommitteeStreet {

    int id;
    int localCommitteeId;
    String streetName;

    public LocalCommitteeStreet(int localCommitteeId, String streetName) {
        this.localCommitteeId = localCommitteeId;
        this.streetName = streetName;
    }

    public int getId() {
        return id;
    }

    public int getLocalCommitteeId() {
        return localCommitteeId;
    }

    public String getStreetName() {
        return streetName;
    }
}
