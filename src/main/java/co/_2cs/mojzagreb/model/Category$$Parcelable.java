/*
 * Lets a Category travel through a Parcel. write first puts out an identity number. The first time
 * a category is met, write follows the number with its name, icon resource and UUID, and read
 * takes those values back in that order into a new Category. Both directions keep an
 * IdentityCollection. A category met again in the same parcel therefore travels as its number
 * alone, and read returns the instance it already built.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Category. The id travels as a serialized UUID.
 */
public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.Category>
{

  /**
   * The wrapped category, which getParcel returns and writeToParcel writes.
   */
  private co._2cs.mojzagreb.model.Category category$$0;

  public Category$$Parcelable(co._2cs.mojzagreb.model.Category category$$2) {
    category$$0 = category$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Creates a new identity map for each call, so repeats are recognised only within this one
    // write.
    write(category$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.Category category$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(category$$1);
    // -1 means this category is not yet in the map. Any other value is its earlier number, and
    // nothing else follows it.
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // put assigns the new number. The fields follow in the order read expects, so a new field
        // must go at the same place on both sides.
        parcel$$1 .writeInt(identityMap$$0.put(category$$1));
        parcel$$1 .writeString(category$$1.name);
        parcel$$1 .writeInt(category$$1.iconResource);
        parcel$$1 .writeSerializable(category$$1.id);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.Category getParcel() {
    return category$$0;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper from a parcel.
   */
  public static final Creator<co._2cs.mojzagreb.model.Category$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.Category$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.Category$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.Category$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.Category$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.Category$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.Category read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    // The number was seen before, so the same instance is returned instead of a copy.
    if (identityMap$$1.containsKey(identity$$0)) {
      // A number that is still reserved belongs to an object whose fields are still being read, so
      // reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.Category) identityMap$$1.get(identity$$0);
    }
    // The slot is reserved and holds the new object before any field is read.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.Category category$$7 = new co._2cs.mojzagreb.model.Category();
    identityMap$$1.put(identity$$1, category$$7);
    category$$7.name = parcel$$4.readString();
    category$$7.iconResource = parcel$$4.readInt();
    // readSerializable returns an Object. The cast holds because write put a UUID in this place.
    category$$7.id = ((UUID) parcel$$4.readSerializable());
    // Also stored under the number taken from the parcel, which later references to this category
    // use.
    identityMap$$1.put(identity$$0, category$$7);
    return category$$7;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
