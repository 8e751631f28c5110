package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import k3.b_2;

public final class ConnectionInfoCreator implements Parcelable.Creator<ConnectionInfo> {

    @Override
    public final ConnectionInfo createFromParcel(Parcel parcel) {
        int end = b_2.q(parcel);
        String name = null;
        IBinder iBinder = null;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        while (parcel.dataPosition() < end) {
            int type = parcel.readInt();
            // The field id sits in the low 16 bits of the header
            switch ((char) type) {
                case 1:
                    name = b_2.d(parcel, type);
                    break;
                case 2:
                    iBinder = b_2.k(parcel, type);
                    break;
                case 3:
                    thirdFlag = b_2.i(parcel, type);
                    break;
                case 4:
                    fourthFlag = b_2.i(parcel, type);
                    break;
                default:
                    b_2.p(parcel, type);
                    break;
            }
        }
        b_2.h(parcel, end);
        return new ConnectionInfo(name, iBinder, thirdFlag, fourthFlag);
    }

    @Override
    public final ConnectionInfo[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
