/*
 * Holds a city district's name, its president's contact details and its local committees. There
 * are no setters, so fields are filled only from within this package.
 */
package co._2cs.mojzagreb.model.contact;

import java.util.List;

public class CityDistrictDTO {
    String cityDistrict;
    String cityDistrictPresident;
    String cityDistrictPresidentEmail;
    String cityDistrictPresidentTelephone;
    /**
     * The getter returns this list reference itself. Changes made through it alter this object,
     * and it is null if never assigned.
     */
    List<LocalCommitteeDTO> localCommitteeInfos;

    public String getCityDistrict() {
        return cityDistrict;
    }

    public String getCityDistrictPresident() {
        return cityDistrictPresident;
    }

    public String getCityDistrictPresidentEmail() {
        return cityDistrictPresidentEmail;
    }

    public String getCityDistrictPresidentTelephone() {
        return cityDistrictPresidentTelephone;
    }

    public List<LocalCommitteeDTO> getLocalCommitteeInfos() {
        return localCommitteeInfos;
    }
}
