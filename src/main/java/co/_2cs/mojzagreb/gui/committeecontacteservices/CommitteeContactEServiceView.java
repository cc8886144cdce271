/*
 * Callbacks through which the presenter pushes street, building and district lists into the
 * screen, which the fragment implements.
 */
package co._2cs.mojzagreb.gui.committeecontacteservices;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.Street;

import java.util.List;

interface CommitteeContactEServiceView extends CallPresentingView {

    void setCityDistricts(List<CityDistrict> cityDistricts);

    void setStreets(List<Street> streets);

    void setBuildings(List<Building> buildings);
}
