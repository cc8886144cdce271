/*
 * Reads and writes a NativeAppEServiceConfig to and from an Android Parcel using Parceler's
 * identity tracking, so an instance that appears twice in one parcel is written once and then
 * referred to by an integer key. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. write emits the key and then eight
 * fields. read must consume those fields in the same order and with the same types, or every later
 * field is misread.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NativeAppEServiceConfig$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.NativeAppEServiceConfig>
{

  /**
   * The wrapped instance, set by the constructor and returned as is by getParcel.
   */
  private co._2cs.mojzagreb.model.NativeAppEServiceConfig nativeAppEServiceConfig$$0;

  public NativeAppEServiceConfig$$Parcelable(co._2cs.mojzagreb.model.NativeAppEServiceConfig nativeAppEServiceConfig$$2) {
    nativeAppEServiceConfig$$0 = nativeAppEServiceConfig$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(nativeAppEServiceConfig$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.NativeAppEServiceConfig nativeAppEServiceConfig$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 when this instance has not yet been written with this collection; any other
    // key is written alone, with no field data after it.
    int identity = identityMap$$0.getKey(nativeAppEServiceConfig$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // put registers the instance and returns its new key, which goes ahead of the fields so
        // that read can match it.
        parcel$$1 .writeInt(identityMap$$0.put(nativeAppEServiceConfig$$1));
        parcel$$1 .writeString(nativeAppEServiceConfig$$1.androidPackageId);
        parcel$$1 .writeString(nativeAppEServiceConfig$$1.iconId);
        parcel$$1 .writeInt(nativeAppEServiceConfig$$1.sortOrder);
        parcel$$1 .writeString(nativeAppEServiceConfig$$1.shortName);
        parcel$$1 .writeString(nativeAppEServiceConfig$$1.name);
        parcel$$1 .writeSerializable(nativeAppEServiceConfig$$1.id);
        parcel$$1 .writeSerializable(nativeAppEServiceConfig$$1.categoryID);
        // Booleans travel as ints: true becomes 1 and false becomes 0.
        parcel$$1 .writeInt(nativeAppEServiceConfig$$1.isFavorite ? 1 : 0);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.NativeAppEServiceConfig getParcel() {
    return nativeAppEServiceConfig$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.NativeAppEServiceConfig$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.NativeAppEServiceConfig read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        // A reserved key belongs to an object that is still being built further up this same read,
        // so handing it out would give a half-filled instance.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.NativeAppEServiceConfig) identityMap$$1.get(identity$$0);
    }
    // A placeholder key is reserved and the new object is stored under it before any field is
    // read; the key taken from the parcel is bound only after all fields are read.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.NativeAppEServiceConfig nativeAppEServiceConfig$$7 = new co._2cs.mojzagreb.model.NativeAppEServiceConfig();
    identityMap$$1.put(identity$$1, nativeAppEServiceConfig$$7);
    nativeAppEServiceConfig$$7.androidPackageId = parcel$$4.readString();
    nativeAppEServiceConfig$$7.iconId = parcel$$4.readString();
    nativeAppEServiceConfig$$7.sortOrder = parcel$$4.readInt();
    nativeAppEServiceConfig$$7.shortName = parcel$$4.readString();
    nativeAppEServiceConfig$$7.name = parcel$$4.readString();
    nativeAppEServiceConfig$$7.id = ((UUID) parcel$$4.readSerializable());
    nativeAppEServiceConfig$$7.categoryID = ((UUID) parcel$$4.readSerializable());
    // Only an exact 1 reads as true; 0 or any other int reads as false.
    nativeAppEServiceConfig$$7.isFavorite = parcel$$4.readInt() == 1;
    identityMap$$1.put(identity$$0, nativeAppEServiceConfig$$7);
    return nativeAppEServiceConfig$$7;
  }

  @Override
  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }
}
