/*
 * Adapts MojZGInfoPoll to Android's Parcelable by wrapping one instance and copying both its vote
 * fields and the inherited MojZGInfo fields into and out of a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection, so repeat detection covers a
 * single write or read pass, and then hand off to the static write and read. Both handle the
 * fields in one fixed sequence, which must stay identical on both sides.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MojZGInfoPoll$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.MojZGInfoPoll>
{

    private co._2cs.mojzagreb.model.MojZGInfoPoll mojZGInfoPoll$$0;

    public MojZGInfoPoll$$Parcelable(co._2cs.mojzagreb.model.MojZGInfoPoll mojZGInfoPoll$$2) {
        mojZGInfoPoll$$0 = mojZGInfoPoll$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(mojZGInfoPoll$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public static void write(co._2cs.mojzagreb.model.MojZGInfoPoll mojZGInfoPoll$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
        // An object already written in this pass yields its key, which is emitted alone; -1 means
        // the object is new, so its new key and all its fields follow.
        int identity$$0 = identityMap$$0 .getKey(mojZGInfoPoll$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(mojZGInfoPoll$$1));
            parcel$$1 .writeInt(mojZGInfoPoll$$1 .PositiveScore);
            // Booleans go out as 1 or 0, and read turns exactly 1 back into true.
            parcel$$1 .writeInt((mojZGInfoPoll$$1 .IsAnswered ? 1 : 0));
            parcel$$1 .writeInt(mojZGInfoPoll$$1 .NegativePercent);
            parcel$$1 .writeInt((mojZGInfoPoll$$1 .IsPublic ? 1 : 0));
            parcel$$1 .writeInt(mojZGInfoPoll$$1 .PositivePercent);
            parcel$$1 .writeInt(mojZGInfoPoll$$1 .NegativeScore);
            parcel$$1 .writeString(mojZGInfoPoll$$1 .embeddedLink);
            parcel$$1 .writeInt((mojZGInfoPoll$$1 .read ? 1 : 0));
            parcel$$1 .writeString(mojZGInfoPoll$$1 .Author);
            parcel$$1 .writeString(mojZGInfoPoll$$1 .Title);
            // PublishedDate goes through Java serialization rather than a primitive write, and
            // read casts the result back to Date.
            parcel$$1 .writeSerializable(mojZGInfoPoll$$1 .PublishedDate);
            parcel$$1 .writeLong(mojZGInfoPoll$$1 .Id);
            parcel$$1 .writeString(mojZGInfoPoll$$1 .TitleEN);
            parcel$$1 .writeString(mojZGInfoPoll$$1 .ShortDescription);
            parcel$$1 .writeString(mojZGInfoPoll$$1 .ShortDescriptionEN);
        }
    }

    @Override
    public co._2cs.mojzagreb.model.MojZGInfoPoll getParcel() {
        return mojZGInfoPoll$$0;
    }

    public static final Parcelable.Creator<co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable> CREATOR = new Parcelable.Creator<co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable>() {


        @Override
        public co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable[] newArray(int size) {
            return new co._2cs.mojzagreb.model.MojZGInfoPoll$$Parcelable[size];
        }

    }
    ;

    public static co._2cs.mojzagreb.model.MojZGInfoPoll read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is still only reserved belongs to an instance whose fields are being read
            // right now; rather than return that partial object, the method throws.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co._2cs.mojzagreb.model.MojZGInfoPoll) identityMap$$1 .get(identity$$1));
        } else {
            // The empty poll is stored under a freshly reserved key before its fields are read,
            // then filed under the parcel's identity so later references in the same pass resolve
            // to this instance.
            int key$$2 = identityMap$$1 .reserve();
            co._2cs.mojzagreb.model.MojZGInfoPoll mojZGInfoPoll$$3 = new co._2cs.mojzagreb.model.MojZGInfoPoll();
            identityMap$$1 .put(key$$2, mojZGInfoPoll$$3);
            // The reads follow write's sequence exactly. Swapping, say, the IsAnswered and
            // NegativePercent reads would test the percentage against 1 for the flag and store the
            // 1 or 0 flag as the percentage.
            mojZGInfoPoll$$3 .PositiveScore = parcel$$3 .readInt();
            mojZGInfoPoll$$3 .IsAnswered = parcel$$3 .readInt() == 1;
            mojZGInfoPoll$$3 .NegativePercent = parcel$$3 .readInt();
            mojZGInfoPoll$$3 .IsPublic = parcel$$3 .readInt() == 1;
            mojZGInfoPoll$$3 .PositivePercent = parcel$$3 .readInt();
            mojZGInfoPoll$$3 .NegativeScore = parcel$$3 .readInt();
            mojZGInfoPoll$$3 .embeddedLink = parcel$$3 .readString();
            mojZGInfoPoll$$3 .read = parcel$$3 .readInt() == 1;
            mojZGInfoPoll$$3 .Author = parcel$$3 .readString();
            mojZGInfoPoll$$3 .Title = parcel$$3 .readString();
            mojZGInfoPoll$$3 .PublishedDate = ((Date) parcel$$3 .readSerializable());
            mojZGInfoPoll$$3 .Id = parcel$$3 .readLong();
            mojZGInfoPoll$$3 .TitleEN = parcel$$3 .readString();
            mojZGInfoPoll$$3 .ShortDescription = parcel$$3 .readString();
            mojZGInfoPoll$$3 .ShortDescriptionEN = parcel$$3 .readString();
            identityMap$$1 .put(identity$$1, mojZGInfoPoll$$3);
            return mojZGInfoPoll$$3;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
