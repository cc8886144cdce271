/*
 * Carries a MapMarker through a Parcel. write puts out an identity number and, the first time
 * only, the marker's name, description, latitude, longitude and property list. read rebuilds a
 * MapMarker from the same sequence. The property list goes as a count and then each item through
 * MapMarkerProperty$$Parcelable with the same identity map. A property that appears twice is
 * therefore written in full once and afterwards only as its number.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MapMarker. Properties go as a count (-1 for null) followed by each
 * property through MapMarkerProperty$$Parcelable, sharing this parcel's identity map.
 */
public class MapMarker$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.MapMarker>
{

  /**
   * The wrapped marker, which getParcel returns and writeToParcel writes.
   */
  private co._2cs.mojzagreb.model.MapMarker mapMarker$$0;

  public MapMarker$$Parcelable(co._2cs.mojzagreb.model.MapMarker mapMarker$$2) {
    mapMarker$$0 = mapMarker$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity map for this top-level write. The nested property writes share it.
    write(mapMarker$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.MapMarker mapMarker$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(mapMarker$$1);
    // A marker already in the map is written as its number alone, and read returns the same
    // instance for it.
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        parcel$$1 .writeInt(identityMap$$0.put(mapMarker$$1));
        parcel$$1 .writeString(mapMarker$$1.Name);
        parcel$$1 .writeString(mapMarker$$1.Description);
        // Coordinates go as doubles, so their exact values survive the round trip.
        parcel$$1 .writeDouble(mapMarker$$1.Latitude);
        parcel$$1 .writeDouble(mapMarker$$1.Longitude);
        // Example: two properties write 2, then each property's number, Key and Value. An empty
        // list writes 0 and a null list writes -1.
        if (mapMarker$$1.Properties == null) {
          parcel$$1 .writeInt(-1);
        } else {
          parcel$$1 .writeInt(mapMarker$$1.Properties.size());
          for (co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$0 : mapMarker$$1.Properties) {
            // Passes identityMap$$0 down, so numbering continues across the marker and its
            // properties instead of restarting.
            co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable.write(mapMarkerProperty$$0, parcel$$1, flags$$0, identityMap$$0);
          }
        }
    }
  }

  @Override
  public co._2cs.mojzagreb.model.MapMarker getParcel() {
    return mapMarker$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.MapMarker$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.MapMarker$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.MapMarker$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.MapMarker$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.MapMarker$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.MapMarker$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.MapMarker read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    // A number seen earlier yields the instance built for it before.
    if (identityMap$$1.containsKey(identity$$0)) {
      // Still reserved means that object's fields are still being read, and reading cannot go on.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.MapMarker) identityMap$$1.get(identity$$0);
    }
    // Reserved and filled before the fields are read, so the new marker has a slot while its
    // properties are read.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.MapMarker mapMarker$$7 = new co._2cs.mojzagreb.model.MapMarker();
    identityMap$$1.put(identity$$1, mapMarker$$7);
    mapMarker$$7.Name = parcel$$4.readString();
    mapMarker$$7.Description = parcel$$4.readString();
    mapMarker$$7.Latitude = parcel$$4.readDouble();
    mapMarker$$7.Longitude = parcel$$4.readDouble();
    // The count written by write. -1 restores null and 0 restores an empty list, so the two stay
    // distinct after the round trip.
    int int$$0 = parcel$$4.readInt();
    ArrayList<co._2cs.mojzagreb.model.MapMarkerProperty> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // Sized to the count, then filled in order. The property reader shares identityMap$$1, so a
      // repeated property comes back as the same object.
      list$$0 = new ArrayList<co._2cs.mojzagreb.model.MapMarkerProperty>(int$$0);
      for (int int$$1 = 0; (int$$1 < int$$0); int$$1 ++) {
        co._2cs.mojzagreb.model.MapMarkerProperty mapMarkerProperty$$1 = co._2cs.mojzagreb.model.MapMarkerProperty$$Parcelable.read(parcel$$4, identityMap$$1);
        list$$0 .add(mapMarkerProperty$$1);
      }
    }
    mapMarker$$7.Properties = list$$0;
    // Stored under the parcel's number, so a later reference to this marker finds it.
    identityMap$$1.put(identity$$0, mapMarker$$7);
    return mapMarker$$7;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }
}
