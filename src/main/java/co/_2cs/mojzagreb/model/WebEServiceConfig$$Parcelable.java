/*
 * Turns a WebEServiceConfig into an Android Parcel and back. Parceler's IdentityCollection lets an
 * instance already written in the same pass go out as just its identity key. writeToParcel and
 * CREATOR.createFromParcel each start a fresh collection and hand off to write and read. read must
 * consume values in exactly the order write emits them: identity, webUrl, iconId, sortOrder,
 * shortName, name, id, categoryID, isFavorite.
 */
package co._2cs.mojzagreb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebEServiceConfig$$Parcelable
    implements Parcelable, ParcelWrapper<WebEServiceConfig> {

  /**
   * The wrapped instance that getParcel returns and writeToParcel serializes.
   */
  private WebEServiceConfig webEServiceConfig;

  public WebEServiceConfig$$Parcelable(WebEServiceConfig webEServiceConfig) {
    this.webEServiceConfig = webEServiceConfig;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(webEServiceConfig, parcel, flags, new IdentityCollection());
  }

  public static void write(WebEServiceConfig webEServiceConfig,
      Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 when this instance has not been written in the current pass. Any other key
    // means only that key is written, and read resolves it back to the earlier instance at 76.
    int identity = identityCollection.getKey(webEServiceConfig);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key goes out before the fields so read can register the rebuilt object under the
      // same number.
      parcel.writeInt(identityCollection.put(webEServiceConfig));
      parcel.writeString(webEServiceConfig.webUrl);
      parcel.writeString(webEServiceConfig.iconId);
      parcel.writeInt(webEServiceConfig.sortOrder);
      parcel.writeString(webEServiceConfig.shortName);
      parcel.writeString(webEServiceConfig.name);
      // The UUIDs travel through Java serialization and are cast back to UUID in read.
      parcel.writeSerializable(webEServiceConfig.id);
      parcel.writeSerializable(webEServiceConfig.categoryID);
      // The boolean is stored as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(webEServiceConfig.isFavorite ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WebEServiceConfig getParcel() {
    return webEServiceConfig;
  }

  public static final Parcelable.Creator<WebEServiceConfig$$Parcelable> CREATOR
      = new Parcelable.Creator<WebEServiceConfig$$Parcelable>() {
    @Override
    public WebEServiceConfig$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own collection, so shared references resolve only within
      // one parcel.
      return new WebEServiceConfig$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WebEServiceConfig$$Parcelable[] newArray(int size) {
      return new WebEServiceConfig$$Parcelable[size];
    }
  };

  public static WebEServiceConfig read(Parcel parcel,
      IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A key that is present but still reserved belongs to an object whose fields are still being
      // read. Meeting it again means the object refers back to its unfinished self, so reading
      // stops with ParcelerRuntimeException.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WebEServiceConfig) identityCollection.get(identity);
    }
    // While its fields are read, the empty instance sits under a reserved temporary key. It moves
    // to the key from the parcel only at 89, once it is complete.
    int tempIdentity = identityCollection.reserve();
    WebEServiceConfig webEServiceConfig = new WebEServiceConfig();
    identityCollection.put(tempIdentity, webEServiceConfig);
    webEServiceConfig.webUrl = parcel.readString();
    webEServiceConfig.iconId = parcel.readString();
    webEServiceConfig.sortOrder = parcel.readInt();
    webEServiceConfig.shortName = parcel.readString();
    webEServiceConfig.name = parcel.readString();
    webEServiceConfig.id = (UUID) parcel.readSerializable();
    webEServiceConfig.categoryID = (UUID) parcel.readSerializable();
    webEServiceConfig.isFavorite = parcel.readInt() == 1;
    // From here, later back-references to this key in the same parcel return this same instance.
    identityCollection.put(identity, webEServiceConfig);
    return webEServiceConfig;
  }

}
