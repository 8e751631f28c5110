/*
 * Rebuilds a ConnectionInfo from a safe-parcel stream by reading tagged fields until the end
 * offset from the object header. Fields 1 to 4 fill the name, binder and two flags in any order.
 * Unknown ids are skipped, and any field that is absent keeps its null or false default.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator<ConnectionInfo> {

    @Override
    public final ConnectionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        IBinder iBinder = null;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Each field starts with an int header; the SafeParcelReader helpers take that header to
        // find the field's size, so the header must be passed unchanged.
        while (parcel.dataPosition() < end) {
            int type = parcel.readInt();
            // The field id sits in the low 16 bits of the header
            switch ((char) type) {
                // For example, a header whose low bits are 3 lands in the third-flag case. If an
                // id repeats, the later value wins.
                case 1:
                    name = SafeParcelReader.createString(parcel, type);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, type);
                    break;
                case 3:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, type);
                    break;
                case 4:
                    fourthFlag = SafeParcelReader.readBoolean(parcel, type);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, type);
                    break;
            }
        }
        // Throws if reading ran past the end offset, so a malformed size is reported instead of
        // silently misreading.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(name, iBinder, thirdFlag, fourthFlag);
    }

    @Override
    public final ConnectionInfo[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
