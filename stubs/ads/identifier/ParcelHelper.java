package ads.identifier;

import android.os.Parcel;

/**
 * Stand-in for the Play services codec that the copied advertising-id proxy uses: a boolean
 * travels as an int, 1 or 0.
 */
final class ParcelHelper {
    private ParcelHelper() {
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
