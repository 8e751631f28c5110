/*
 * Names a feature together with a version that can come from a modern long field or a legacy int
 * field. getVersion resolves the two, and equals, hashCode, toString and writeToParcel all go
 * through it. Two Features therefore compare equal whenever their names and resolved versions
 * match.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class Feature extends AbstractSafeParcelable {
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
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader go back and write the total size.
        // Field ids 1 to 3 must match what the creator reads.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false omits the field entirely when name is null, so a reader sees it as absent.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Writes the resolved version, so a read-back object carries the fallback value in its
        // modern field.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
        // Marks the legacy field as unused; -1 is the sentinel both fields share.
        this.legacyVersion = -1;
    }

    /**
     * For example, Feature("x", 5, -1) resolves to 5 and equals Feature("x", 5L). If both fields
     * are -1, the result stays -1.
     */
    public final long getVersion() {
        return this.version == -1 ? this.legacyVersion : this.version;
    }
}
