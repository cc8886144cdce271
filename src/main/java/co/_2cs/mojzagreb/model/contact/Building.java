/*
 * Holds a building's name, its street and the id of its local committee. toString gives only the
 * name.
 */
package co._2cs.mojzagreb.model.contact;

public class Building {

    /**
     * The constructor does not set id, so it stays 0 until assigned directly.
     */
    public int id;
    public String name;
    public String streetName;
    public int localCommitteeId;


    public Building(String name, String streetName, int localCommitteeId) {
        this.name = name;
        this.streetName = streetName;
        this.localCommitteeId = localCommitteeId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getLocalCommitteeId() {
        return localCommitteeId;
    }

    @Override
    public String toString() {
        return name;
    }
}
