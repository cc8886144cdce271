/*
 * Adapts DynamicEServiceConfig to Android's Parcelable by wrapping one instance and copying its
 * fields into and out of a Parcel. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two share an identity
 * scheme: every object gets an integer key, and an object seen again in the same pass travels as
 * that key alone.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DynamicEServiceConfig$$Parcelable
    implements Parcelable, ParcelWrapper<co._2cs.mojzagreb.model.DynamicEServiceConfig>
{

    private co._2cs.mojzagreb.model.DynamicEServiceConfig dynamicEServiceConfig$$0;

    public DynamicEServiceConfig$$Parcelable(co._2cs.mojzagreb.model.DynamicEServiceConfig dynamicEServiceConfig$$2) {
        dynamicEServiceConfig$$0 = dynamicEServiceConfig$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(dynamicEServiceConfig$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public static void write(co._2cs.mojzagreb.model.DynamicEServiceConfig dynamicEServiceConfig$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written in this pass; otherwise only its
        // existing key is emitted, and read resolves that key back to the same instance.
        int identity$$0 = identityMap$$0 .getKey(dynamicEServiceConfig$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns a new key, which is written before the fields so read can tell a new
            // object from a repeat. The field sequence below must match read exactly, or every
            // later value lands in the wrong field.
            parcel$$1 .writeInt(identityMap$$0 .put(dynamicEServiceConfig$$1));
            parcel$$1 .writeString(dynamicEServiceConfig$$1 .iconId);
            parcel$$1 .writeInt(dynamicEServiceConfig$$1 .sortOrder);
            parcel$$1 .writeString(dynamicEServiceConfig$$1 .shortName);
            parcel$$1 .writeString(dynamicEServiceConfig$$1 .name);
            parcel$$1 .writeSerializable(dynamicEServiceConfig$$1 .id);
            parcel$$1 .writeSerializable(dynamicEServiceConfig$$1 .categoryID);
            parcel$$1 .writeInt((dynamicEServiceConfig$$1 .isFavorite ? 1 : 0));
        }
    }

    @Override
    public co._2cs.mojzagreb.model.DynamicEServiceConfig getParcel() {
        return dynamicEServiceConfig$$0;
    }

    public static final Parcelable.Creator<co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable> CREATOR = new Parcelable.Creator<co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable>() {


        @Override
        public co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable[] newArray(int size) {
            return new co._2cs.mojzagreb.model.DynamicEServiceConfig$$Parcelable[size];
        }

    }
    ;

    public static co._2cs.mojzagreb.model.DynamicEServiceConfig read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key is either a finished object, which is returned as is, or one still only
        // reserved whose fields are being read right now. Returning that one would hand out a
        // half-built instance, so the method throws instead.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((co._2cs.mojzagreb.model.DynamicEServiceConfig) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is stored under a reserved key before any field is read, then
            // filed again under the parcel's identity so later references in this pass resolve to
            // it.
            int key$$2 = identityMap$$1 .reserve();
            co._2cs.mojzagreb.model.DynamicEServiceConfig dynamicEServiceConfig$$3 = new co._2cs.mojzagreb.model.DynamicEServiceConfig();
            identityMap$$1 .put(key$$2, dynamicEServiceConfig$$3);
            dynamicEServiceConfig$$3 .iconId = parcel$$3 .readString();
            dynamicEServiceConfig$$3 .sortOrder = parcel$$3 .readInt();
            dynamicEServiceConfig$$3 .shortName = parcel$$3 .readString();
            dynamicEServiceConfig$$3 .name = parcel$$3 .readString();
            dynamicEServiceConfig$$3 .id = ((UUID) parcel$$3 .readSerializable());
            dynamicEServiceConfig$$3 .categoryID = ((UUID) parcel$$3 .readSerializable());
            dynamicEServiceConfig$$3 .isFavorite = parcel$$3 .readInt() == 1;
            identityMap$$1 .put(identity$$1, dynamicEServiceConfig$$3);
            return dynamicEServiceConfig$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
