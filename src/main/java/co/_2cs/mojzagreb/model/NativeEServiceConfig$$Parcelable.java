/*
 * Carries a NativeEServiceConfig through an Android Parcel with Parceler, pairing a public
 * write/read codec with the Parcelable entry points that Android calls. Each object is preceded by
 * an identity key. A repeated reference within the same collection is written as that key alone,
 * and read returns the object already registered under it. The six fields after the key must be
 * read back in the same order they were written.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NativeEServiceConfig$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.NativeEServiceConfig>
{

  /**
   * The config held by this wrapper; getParcel returns it without copying.
   */
  private co._2cs.mojzagreb.model.NativeEServiceConfig nativeEServiceConfig$$0;

  public NativeEServiceConfig$$Parcelable(co._2cs.mojzagreb.model.NativeEServiceConfig nativeEServiceConfig$$2) {
    nativeEServiceConfig$$0 = nativeEServiceConfig$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(nativeEServiceConfig$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.NativeEServiceConfig nativeEServiceConfig$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 marks an instance not yet written in this collection.
    int identity = identityMap$$0.getKey(nativeEServiceConfig$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // Body layout: key, imageResource, className, name, id, categoryID, then isFavorite as an
        // int. For example, imageResource 5 with isFavorite true writes 5 first and 1 last.
        parcel$$1 .writeInt(identityMap$$0.put(nativeEServiceConfig$$1));
        parcel$$1 .writeInt(nativeEServiceConfig$$1.imageResource);
        // className is a Class<?>, which is Serializable; read casts it back to a raw Class.
        parcel$$1 .writeSerializable(nativeEServiceConfig$$1.className);
        parcel$$1 .writeString(nativeEServiceConfig$$1.name);
        parcel$$1 .writeSerializable(nativeEServiceConfig$$1.id);
        parcel$$1 .writeSerializable(nativeEServiceConfig$$1.categoryID);
        parcel$$1 .writeInt(nativeEServiceConfig$$1.isFavorite ? 1 : 0);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.NativeEServiceConfig getParcel() {
    return nativeEServiceConfig$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per top-level parcel means keys are only shared within that one
      // parcel.
      return new co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.NativeEServiceConfig$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.NativeEServiceConfig read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        // A key that is still reserved points to an object whose fields are not finished yet, so
        // the read is aborted.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.NativeEServiceConfig) identityMap$$1.get(identity$$0);
    }
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.NativeEServiceConfig nativeEServiceConfig$$7 = new co._2cs.mojzagreb.model.NativeEServiceConfig();
    // The object is registered before its fields are decoded, following the same pattern as the
    // other wrappers.
    identityMap$$1.put(identity$$1, nativeEServiceConfig$$7);
    nativeEServiceConfig$$7.imageResource = parcel$$4.readInt();
    nativeEServiceConfig$$7.className = ((Class) parcel$$4.readSerializable());
    nativeEServiceConfig$$7.name = parcel$$4.readString();
    nativeEServiceConfig$$7.id = ((UUID) parcel$$4.readSerializable());
    nativeEServiceConfig$$7.categoryID = ((UUID) parcel$$4.readSerializable());
    // Reads true only for an exact 1, matching the 1/0 written by write.
    nativeEServiceConfig$$7.isFavorite = parcel$$4.readInt() == 1;
    identityMap$$1.put(identity$$0, nativeEServiceConfig$$7);
    return nativeEServiceConfig$$7;
  }

  @Override
  public int describeContents() {
    // No file descriptors are contained.
    return 0;
  }
}
