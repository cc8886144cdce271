/*
 * Plain Parceler model of a taxi record: two flags, registration, vehicle type and brand, and a
 * validity date. The wrapper reads and writes its package-private fields directly, so renaming a
 * field also means changing Taxi$$Parcelable.
 */
package co._2cs.mojzagreb.model;

import org.parceler.Parcel;

@Parcel
public class Taxi {

    boolean Exists;

    String Registration;

    String VehicleType;

    /**
     * The date is stored as raw text and is not parsed.
     */
    String DateValid;

    String VehicleBrand;

    boolean IsValid;

    public String getDateValid() {
        return DateValid;
    }

    public void setDateValid(String dateValid) {
        DateValid = dateValid;
    }

    public boolean isExists() {
        return Exists;
    }

    public void setExists(boolean exists) {
        Exists = exists;
    }

    /**
     * Reads IsValid; setValid below writes the same field.
     */
    public boolean isValid() {
        return IsValid;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public String getRegistration() {
        return Registration;
    }

    public void setRegistration(String registration) {
        Registration = registration;
    }

    public String getVehicleBrand() {
        return VehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        VehicleBrand = vehicleBrand;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }


}
