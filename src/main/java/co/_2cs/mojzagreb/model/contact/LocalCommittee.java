package co._2cs.mojzagreb.model.contact;

/**
 * A local committee of a city district with its president's contacts. The constructor never sets
 * id or streets; id stays 0 until the database assigns one.
 */
public class LocalCommittee {
    public int id;
    public int cityDistrictId;
    public String name;
    public String president;
    public String email;
    public String phone;
    public String streets;

    public LocalCommittee(int cityDistrictId, String name, String president, String email, String phone) {
        this.cityDistrictId = cityDistrictId;
        this.name = name;
        this.president = president;
        this.email = email;
        this.phone = phone;
    }
}
