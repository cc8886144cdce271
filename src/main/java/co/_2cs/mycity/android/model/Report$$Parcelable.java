/*
 * Converts a Report to and from an Android Parcel, so it can be passed wherever Android needs a
 * Parcelable. write emits the fields in a fixed order, and read consumes them in exactly the same
 * order. An IdentityCollection gives each Report instance an integer identity. An instance already
 * seen is written as its identity alone, and read returns the cached instance for a known
 * identity. The wrapper holds the Report it was built with, and getParcel hands it back.
 */
package co._2cs.mycity.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Report$$Parcelable implements Parcelable, ParcelWrapper<Report> {

    /**
     * The Report that writeToParcel writes out, or the one rebuilt through CREATOR.
     */
    private Report report$$0;

    public Report$$Parcelable(Report report) {
        this.report$$0 = report;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(report$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Report report, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet in the map. Any other value means this Report
        // was already written in this pass, so only its identity is repeated.
        int identity = identityMap.getKey(report);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // The Report is registered before its fields are written, so any later reference to
            // the same instance in this pass becomes a back-reference.
            int identity0 = identityMap.put(report);
            parcel.writeInt(identity0);
            // This field order must match read exactly. Adding, removing or reordering a field on
            // one side only shifts every later value and corrupts the rebuilt Report.
            parcel.writeString(report.StreetName);
            parcel.writeString(report.TypeName);
            parcel.writeInt(report.ReportStatusCode);
            parcel.writeString(report.Description);
            parcel.writeString(report.Address);
            // A nullable Long is written as a marker int followed by the long only when present.
            // For example, a deadline of 1700 writes 1 and then 1700, while null writes just -1.
            if (report.FinishDeadline == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeLong(report.FinishDeadline);
            }
            parcel.writeString(report.ReportSourceIconID);
            parcel.writeString(report.InputAddress);
            parcel.writeString(report.Title);
            // Booleans travel as ints: 1 for true, 0 for false.
            parcel.writeInt(report.Anonymous ? 1 : 0);
            parcel.writeInt(report.ReportTypeCode);
            if (report.Timestamp == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeLong(report.Timestamp);
            }
            parcel.writeString(report.ExternalRehabilitationImagePath);
            parcel.writeString(report.ReportSource);
            parcel.writeString(report.StatusNote);
            // UUIDs go through writeSerializable, and read casts them back to UUID.
            parcel.writeSerializable(report.CityID);
            parcel.writeString(report.LocationDescription);
            parcel.writeString(report.Author);
            parcel.writeString(report.NalogID);
            parcel.writeDouble(report.Latitude);
            parcel.writeSerializable(report.ID);
            parcel.writeDouble(report.Longitude);
        }
    }

    @Override
    public Report getParcel() {
        return report$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object. Each call starts with a
     * fresh identity map.
     */
    public static final Creator<Report$$Parcelable> CREATOR = new Creator<Report$$Parcelable>() {
        @Override
        public Report$$Parcelable createFromParcel(Parcel parcel) {
            return new Report$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Report$$Parcelable[] newArray(int size) {
            return new Report$$Parcelable[size];
        }
    };

    public static Report read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity written by write. If it is already known, this Report was
        // read earlier in the same pass.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity means that instance is still being built, so the code stops with
            // an exception rather than return a half-filled object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Report) identityMap.get(identity);
        }
        int[] value = new int[5];
        // A new slot is reserved and the empty Report is stored under it before any field is read.
        int identity0 = identityMap.reserve();
        Report report0;
        report0 = new Report();
        identityMap.put(identity0, report0);
        report0.StreetName = parcel.readString();
        report0.TypeName = parcel.readString();
        report0.ReportStatusCode = parcel.readInt();
        report0.Description = parcel.readString();
        report0.Address = parcel.readString();
        value[0] = parcel.readInt();
        // A negative marker means no long follows, so the field is null and nothing more is read;
        // otherwise the next long is read and boxed.
        report0.FinishDeadline = value[0] < 0 ? null : (Long) parcel.readLong();
        report0.ReportSourceIconID = parcel.readString();
        report0.InputAddress = parcel.readString();
        report0.Title = parcel.readString();
        // Only 1 maps to true; any other int gives false.
        report0.Anonymous = parcel.readInt() == 1;
        report0.ReportTypeCode = parcel.readInt();
        value[1] = parcel.readInt();
        report0.Timestamp = value[1] < 0 ? null : (Long) parcel.readLong();
        report0.ExternalRehabilitationImagePath = parcel.readString();
        report0.ReportSource = parcel.readString();
        report0.StatusNote = parcel.readString();
        report0.CityID = (UUID) parcel.readSerializable();
        report0.LocationDescription = parcel.readString();
        report0.Author = parcel.readString();
        report0.NalogID = parcel.readString();
        report0.Latitude = parcel.readDouble();
        report0.ID = (UUID) parcel.readSerializable();
        report0.Longitude = parcel.readDouble();
        // Stores the finished Report under the identity read from the parcel, so later
        // back-references to that identity resolve to this instance.
        identityMap.put(identity, report0);
        return report0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

}
