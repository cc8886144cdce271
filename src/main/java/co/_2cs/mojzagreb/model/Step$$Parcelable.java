/*
 * Sends a Step through a Parcel and back. write puts out an identity number and, for a step not
 * yet in the map, its title, description and image. read reads the number and either returns the
 * step already built for it or creates one and fills those fields. The identity map lets one step
 * that is reached twice within a single parcel arrive as one instance.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Step. Write and read list the three fields in the same order.
 */
public class Step$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.Step>
{

  /**
   * The wrapped step, which getParcel returns and writeToParcel writes.
   */
  private co._2cs.mojzagreb.model.Step step$$0;

  public Step$$Parcelable(co._2cs.mojzagreb.model.Step step$$2) {
    step$$0 = step$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map per call, so repeats are caught only within this write.
    write(step$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(co._2cs.mojzagreb.model.Step step$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0.getKey(step$$1);
    // -1 means not yet written. Otherwise only the earlier number goes out.
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
        // put gives the step its number, and the three strings follow it.
        parcel$$1 .writeInt(identityMap$$0.put(step$$1));
        parcel$$1 .writeString(step$$1.title);
        parcel$$1 .writeString(step$$1.description);
        parcel$$1 .writeString(step$$1.image);
    }
  }

  @Override
  public co._2cs.mojzagreb.model.Step getParcel() {
    return step$$0;
  }

  public static final Creator<co._2cs.mojzagreb.model.Step$$Parcelable> CREATOR = new Creator<co._2cs.mojzagreb.model.Step$$Parcelable>() {

    @Override
    public co._2cs.mojzagreb.model.Step$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new co._2cs.mojzagreb.model.Step$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public co._2cs.mojzagreb.model.Step$$Parcelable[] newArray(int size) {
      return new co._2cs.mojzagreb.model.Step$$Parcelable[size];
    }
  };

  public static co._2cs.mojzagreb.model.Step read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      // The number is known but still reserved: that step is still being read, so reading stops
      // with an exception.
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co._2cs.mojzagreb.model.Step) identityMap$$1.get(identity$$0);
    }
    // Reserved first, so the new step has a slot in the map while its fields are read.
    int identity$$1 = identityMap$$1.reserve();
    co._2cs.mojzagreb.model.Step step$$7 = new co._2cs.mojzagreb.model.Step();
    identityMap$$1.put(identity$$1, step$$7);
    step$$7.title = parcel$$4.readString();
    step$$7.description = parcel$$4.readString();
    step$$7.image = parcel$$4.readString();
    // Also stored under the parcel's number, which later references to this step use.
    identityMap$$1.put(identity$$0, step$$7);
    return step$$7;
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are written.
    return 0;
  }
}
