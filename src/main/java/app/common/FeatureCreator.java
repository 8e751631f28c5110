/*
 * Rebuilds a Feature from a safe-parcel. It reads the object header to learn where the object
 * ends, then reads tagged fields until that position: field 1 is the name, field 2 an int and
 * field 3 a long. Finally it builds the Feature from whatever was found.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator<Feature> {

    @Override
    public final Feature createFromParcel(Parcel parcel) {
        // The returned offset marks the end of this object; the loop below never reads past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // A parcel without field 2 leaves this at 0, just as a missing field 1 leaves the name
        // null.
        int legacyVersion = 0;
        // -1 means "no version written": Feature.getVersion then falls back to legacyVersion
        long version = -1;
        while (parcel.dataPosition() < end) {
            int type = parcel.readInt();
            // The field id sits in the low 16 bits of the header
            switch ((char) type) {
                case 1:
                    name = SafeParcelReader.createString(parcel, type);
                    break;
                case 2:
                    legacyVersion = SafeParcelReader.readInt(parcel, type);
                    break;
                case 3:
                    version = SafeParcelReader.readLong(parcel, type);
                    break;
                default:
                    // Unknown ids are skipped by the size in their header, so a parcel carrying
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, type);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end, so a bad size fails here
        // instead of yielding a Feature.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, legacyVersion, version);
    }

    @Override
    public final Feature[] newArray(int i) {
        return new Feature[i];
    }
}
