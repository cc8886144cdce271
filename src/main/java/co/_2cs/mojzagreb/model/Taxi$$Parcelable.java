/*
 * Moves a Taxi through an Android Parcel with Parceler. write sends an identity key and then
 * Exists, Registration, VehicleType, DateValid, VehicleBrand and IsValid. read takes them back in
 * that same order. A Taxi met again within one IdentityCollection is sent as its key only.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Taxi$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.Taxi>
{

  private co._2cs.mojzagreb.model.Taxi taxi$$0;

  public Taxi$$Parcelable(co._2cs.mojzagreb.model.Taxi taxi$$2) {
    taxi$$0 = taxi$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(taxi$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.Taxi taxi$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this Taxi has not yet been written with this collection.
    int identity = identityMap$$0.getKey(taxi$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        parcel$$1 .writeInt(identityMap$$0.put(taxi$$1));
        // Booleans are sent as ints, 1 for true and 0 for false; IsValid below works the same way.
        parcel$$1 .writeInt(taxi$$1.Exists ? 1 : 0);
        parcel$$1 .writeString(taxi$$1.Registration);
        parcel$$1 .writeString(taxi$$1.VehicleType);
        parcel$$1 .writeString(taxi$$1.DateValid);
        parcel$$1 .writeString(taxi$$1.VehicleBrand);
        parcel$$1 .writeInt(taxi$$1.IsValid ? 1 : 0);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.Taxi getParcel() {
    return taxi$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.Taxi$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.Taxi$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.Taxi$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.Taxi$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.Taxi$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.Taxi$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.Taxi read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        // A reserved key means this Taxi is still being filled further up the same read, so
        // decoding stops.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.Taxi) identityMap$$1.get(identity$$0);
    }
    int identity$$1 = identityMap$$1.reserve();
    // The new Taxi is registered under a reserved key before any field is read.
    co._2cs.mojzagreb.model.Taxi taxi$$7 = new co._2cs.mojzagreb.model.Taxi();
    identityMap$$1.put(identity$$1, taxi$$7);
    // Reads true only for an exact 1.
    taxi$$7.Exists = parcel$$4.readInt() == 1;
    taxi$$7.Registration = parcel$$4.readString();
    taxi$$7.VehicleType = parcel$$4.readString();
    taxi$$7.DateValid = parcel$$4.readString();
    taxi$$7.VehicleBrand = parcel$$4.readString();
    taxi$$7.IsValid = parcel$$4.readInt() == 1;
    // The Taxi is bound to the key from the parcel only once all six fields are filled.
    identityMap$$1.put(identity$$0, taxi$$7);
    return taxi$$7;
  }

  @Override
  public int describeContents() {
    // The contents hold no file descriptors, so this returns 0.
    return 0;
  }
}
