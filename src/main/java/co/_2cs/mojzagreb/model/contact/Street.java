/*
 * Holds a street name, optionally tied to a local committee. toString returns only the name.
 */
package co._2cs.mojzagreb.model.contact;

public class Street {

    public String name;
    public int localCommitteeId;

    /**
     * This constructor leaves localCommitteeId at 0.
     */
    public Street(String name) {
        this.name = name;
    }

    public Street(String name, int localCommitteeId) {
        this.name = name;
        this.localCommitteeId = localCommitteeId;
    }

    public String getName() {
        return name;
    }

    public int getLocalCommitteeId() {
        return localCommitteeId;
    }

    @Override
    public String toString() {
        return name;
    }
}
