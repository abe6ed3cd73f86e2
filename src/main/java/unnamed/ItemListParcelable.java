/*
 * Carries a status code and a list across a Parcel in the safe-parcel format. writeToParcel writes
 * the code as field 1 and the list as field 2 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ItemListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelableCreator();
    public final int statusCode;
    public List items;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's offset, and finishObjectHeader needs that same
        // offset to fill in the object's length, so the two calls must stay paired around all
        // field writes.
        int beginOffset = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.statusCode);
        // With the last argument false, a null list writes no entry for field 2 instead of an
        // explicit null.
        SafeParcelWriter.writeList(dest, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(dest, beginOffset);

    }

    public ItemListParcelable(int statusCode, List items) {
        this.statusCode = statusCode;
        this.items = items;
    }
}
