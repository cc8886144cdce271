package co._2cs.mojzagreb.model.contact;

import java.util.List;

/**
 * A city district with its president's contacts. The constructor never sets id, so it stays 0
 * until the database assigns one. localCommittees is not stored; the queries fill it.
 */
public class CityDistrict {
    public int id;
    public String name;
    public String president;
    public String email;
    public String phone;
    List<LocalCommittee> localCommittees;

    public CityDistrict(String name, String president, String email, String phone) {
        this.name = name;
        this.president = president;
        this.email = email;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public List<LocalCommittee> getLocalCommittees() {
        return localCommittees;
    }

    public void setLocalCommittees(List<LocalCommittee> localCommittees) {
        this.localCommittees = localCommittees;
    }
}
