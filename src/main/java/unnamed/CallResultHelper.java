package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;

public final class CallResultHelper {

    /**
     * Arguments are checked for callType first. Index must lie within args, or get throws.
     */
    public static Object invokeAndGet(zzbl callType, int interfaceType, ArrayList args, int index) {
        ScriptCaller.checkArguments(callType.name(), interfaceType, args);
        return args.get(index);
    }
}
