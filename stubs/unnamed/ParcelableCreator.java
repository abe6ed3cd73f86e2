package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the generated creator of Play services' telemetry parcel (obfuscated there): reads back what
 * ItemListParcelable writes, field 1 the status code and field 2 the item list.
 */
public final class ParcelableCreator implements Parcelable.Creator<ItemListParcelable> {
    @Override
    public ItemListParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        List items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    items = new ArrayList();
                    SafeParcelReader.readList(parcel, header, items, getClass().getClassLoader());
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcelable(statusCode, items);
    }

    @Override
    public ItemListParcelable[] newArray(int size) {
        return new ItemListParcelable[size];
    }
}
