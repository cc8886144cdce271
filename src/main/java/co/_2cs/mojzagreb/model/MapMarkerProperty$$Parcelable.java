/*
 * Moves a MapMarkerProperty through a Parcel. write sends the property's number from the identity
 * map and, the first time only, its Key and Value. read reverses this and returns the cached
 * instance for a number it has already seen. MapMarker$$Parcelable calls the two static methods
 * directly with its own map. The Parcelable methods start a new map when a property is sent on its
 * own.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MapMarkerProperty. Write and read list both fields in the same order.
 */
public class MapMarkerProperty$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.MapMarkerProperty>
{

  /**
   * The wrapped property, which getParcel returns and writeToParcel writes.
   */
  private co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$0;

  public MapMarkerProperty$$Parcelable(co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$2) {
    mapMarkerProperty$$0 = mapMarkerProperty$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new map here means numbering starts afresh for a property parcelled by itself.
    write(mapMarkerProperty$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(mapMarkerProperty$$1);
    // Already written under this map, so only its number goes out, and read hands back the first
    // instance.
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // Key goes before Value, and read takes them in that order. Changing the order on one side
        // only would swap the two strings.
        parcel$$1 .writeInt(identityMap$$0.put(mapMarkerProperty$$1));
        parcel$$1 .writeString(mapMarkerProperty$$1.Key);
        parcel$$1 .writeString(mapMarkerProperty$$1.Value);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.MapMarkerProperty getParcel() {
    return mapMarkerProperty$$0;
  }

  /**
   * Android finds this static field by the name CREATOR when unparcelling the wrapper.
   */
  public static final Creator<co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.MapMarkerProperty read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    // A known number means the property was read earlier in this parcel, so that same instance is
    // reused.
    if (identityMap$$1.containsKey(identity$$0)) {
      // A reserved number belongs to an object still being built, so reading stops with an
      // exception.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.MapMarkerProperty) identityMap$$1.get(identity$$0);
    }
    // The slot is reserved and filled before the strings are read.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$7 = new co._2cs.mojzagreb.model.MapMarkerProperty();
    identityMap$$1.put(identity$$1, mapMarkerProperty$$7);
    mapMarkerProperty$$7.Key = parcel$$4.readString();
    mapMarkerProperty$$7.Value = parcel$$4.readString();
    // Stored under the parcel's number, which any later repeat of this property refers to.
    identityMap$$1.put(identity$$0, mapMarkerProperty$$7);
    return mapMarkerProperty$$7;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
