/*
 * Gson target for a JSON response whose "results" array becomes a list of Address objects, each
 * with a formatted name, a place id and a list of AddressComponent entries, all mapped by their
 * SerializedName keys. getStreetName scans an address's components for the one tagged as a route.
 */
package co._2cs.mycity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WrappedAddress {
    @SerializedName("results")
    List<Address> addresses;

    /**
     * Return the addresses in the response.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public class Address {
        @SerializedName("formatted_address")
        String name;

        @SerializedName("place_id")
        String placeId;

        @SerializedName("address_components")
        List<AddressComponent> addressComponents;

        /**
         * Returns the long name of the first component whose types include "route". It returns
         * null when the component list is missing or no component matches, and it skips components
         * whose types list is null. For components [locality "Springfield", route "Main St"], the
         * result is "Main St".
         */
        public String getStreetName() {
            if(addressComponents == null) return null;

            for(AddressComponent addressDetail : addressComponents) {
                List<String> types = addressDetail.getTypes();

                if(types != null && types.contains(AddressComponent.TYPE_ROUTE))
                    return addressDetail.getLongName();
            }

            return null;
        }

        public String getName() {
            return name;
        }

        public String getPlaceId() {
            return placeId;
        }

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }
    }

    public class AddressComponent {
        public static final String TYPE_ROUTE = "route";

        @SerializedName("long_name")
        String longName;

        @SerializedName("short_name")
        String shortName;

        @SerializedName("types")
        List<String> types;

        public String getLongName() {
            return longName;
        }

        public String getShortName() {
            return shortName;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
