package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Feature extends k3.a_2 {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    @Deprecated
    public final int legacyVersion;
    public final String name;
    public final long version;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Feature) {
            Feature feature = (Feature) o;
            if (((this.name != null && this.name.equals(feature.name)) || (this.name == null && feature.name == null)) && getVersion() == feature.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        j3.n_2.a_2 helper = new j3.n_2.a_2(this);
        helper.a("name", this.name);
        helper.a("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = n8.a0_2.A0(parcel, 20293);
        n8.a0_2.v0(parcel, 1, this.name);
        n8.a0_2.q0(parcel, 2, this.legacyVersion);
        n8.a0_2.s0(parcel, 3, getVersion());
        n8.a0_2.F0(parcel, headerStart);
    }

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
        this.legacyVersion = -1;
    }

    public final long getVersion() {
        return this.version == -1 ? this.legacyVersion : this.version;
    }
}
