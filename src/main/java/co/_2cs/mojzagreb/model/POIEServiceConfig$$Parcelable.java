/*
 * Copies a POIEServiceConfig into and out of an Android Parcel with Parceler. The static write and
 * read share an IdentityCollection, so a config seen a second time is sent as its key only. The
 * Parcelable methods wrap those two calls with a fresh collection. The layout is the key, then
 * pointIconUrl, iconId, sortOrder, shortName, name, id, categoryID and isFavorite, and read
 * depends on exactly that order.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class POIEServiceConfig$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.POIEServiceConfig>
{

  /**
   * The single config this wrapper carries; getParcel returns it as is.
   */
  private co._2cs.mojzagreb.model.POIEServiceConfig poIEServiceConfig$$0;

  public POIEServiceConfig$$Parcelable(co._2cs.mojzagreb.model.POIEServiceConfig poIEServiceConfig$$2) {
    poIEServiceConfig$$0 = poIEServiceConfig$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(poIEServiceConfig$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.POIEServiceConfig poIEServiceConfig$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A result other than -1 means the config was already written with this collection, so only
    // its key follows.
    int identity = identityMap$$0.getKey(poIEServiceConfig$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // The key comes first so that read can tell a back-reference from a new object before
        // touching any field.
        parcel$$1 .writeInt(identityMap$$0.put(poIEServiceConfig$$1));
        parcel$$1 .writeString(poIEServiceConfig$$1.pointIconUrl);
        parcel$$1 .writeString(poIEServiceConfig$$1.iconId);
        parcel$$1 .writeInt(poIEServiceConfig$$1.sortOrder);
        parcel$$1 .writeString(poIEServiceConfig$$1.shortName);
        parcel$$1 .writeString(poIEServiceConfig$$1.name);
        // id and categoryID are written as Serializable objects; read casts them back to UUID.
        parcel$$1 .writeSerializable(poIEServiceConfig$$1.id);
        parcel$$1 .writeSerializable(poIEServiceConfig$$1.categoryID);
        // true is sent as 1 and false as 0.
        parcel$$1 .writeInt(poIEServiceConfig$$1.isFavorite ? 1 : 0);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.POIEServiceConfig getParcel() {
    return poIEServiceConfig$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.POIEServiceConfig$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.POIEServiceConfig read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        // Hitting a reserved key means this object is being decoded further up the same read, so
        // it cannot be returned yet.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.POIEServiceConfig) identityMap$$1.get(identity$$0);
    }
    // The fresh object is stored under a reserved key before its fields are read; it is bound to
    // the parcel's key only after the last field.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.POIEServiceConfig poIEServiceConfig$$7 = new co._2cs.mojzagreb.model.POIEServiceConfig();
    identityMap$$1.put(identity$$1, poIEServiceConfig$$7);
    poIEServiceConfig$$7.pointIconUrl = parcel$$4.readString();
    poIEServiceConfig$$7.iconId = parcel$$4.readString();
    poIEServiceConfig$$7.sortOrder = parcel$$4.readInt();
    poIEServiceConfig$$7.shortName = parcel$$4.readString();
    poIEServiceConfig$$7.name = parcel$$4.readString();
    poIEServiceConfig$$7.id = ((UUID) parcel$$4.readSerializable());
    poIEServiceConfig$$7.categoryID = ((UUID) parcel$$4.readSerializable());
    // Any int other than 1 reads as false.
    poIEServiceConfig$$7.isFavorite = parcel$$4.readInt() == 1;
    identityMap$$1.put(identity$$0, poIEServiceConfig$$7);
    return poIEServiceConfig$$7;
  }

  @Override
  public int describeContents() {
    // 0: the contents hold no file descriptors.
    return 0;
  }
}
