/*
 * Passes the call type's enum name, the interface type and args to zzh.zzh, then returns the
 * element at index from that same list.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.ArrayList;

public final class CallResultHelper {

    public static Object invokeAndGet(zzbl callType, int interfaceType, ArrayList args, int index) {
        zzh.zzh(callType.name(), interfaceType, args);
        return args.get(index);
    }
}
