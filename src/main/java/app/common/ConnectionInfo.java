/*
 * Holds the four values read back from one parcel as public final fields. The constructor stores
 * them as given, with no checks, so a null name or binder passes through unchanged.
 */
package app.common;

import android.os.IBinder;

/**
 * What ConnectionInfoCreator reads back from a parcel: a name, a binder and two flags, in the
 * order of their field ids 1 to 4.
 */
public final class ConnectionInfo {
    public final String name;
    public final IBinder iBinder;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public ConnectionInfo(String name, IBinder iBinder, boolean thirdFlag, boolean fourthFlag) {
        this.name = name;
        this.iBinder = iBinder;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }
}
