/*
 * Holds one local committee's name, its president's contact details and its street and building
 * entries. Access is read-only through getters.
 */
package co._2cs.mojzagreb.model.contact;

public class LocalCommitteeDTO {
    String localCommittee;
    String localCommitteePresident;
    String localCommitteePresidentEmail;
    String localCommitteePresidentTelephone;
    /**
     * The getter returns this array itself, not a copy, so writes through it change this object.
     */
    String[] streetAndBuildingInfos;

    public String getLocalCommittee() {
        return localCommittee;
    }

    public String getLocalCommitteePresident() {
        return localCommitteePresident;
    }

    public String getLocalCommitteePresidentEmail() {
        return localCommitteePresidentEmail;
    }

    public String getLocalCommitteePresidentTelephone() {
        return localCommitteePresidentTelephone;
    }

    public String[] getStreetAndBuildingInfos() {
        return streetAndBuildingInfos;
    }
}
