package com.neuromobilemarketing.common;

import android.content.Context;

/**
 * Stand-in for the vendor SDK's entry point (not available here). The app starts the SDK only with a licence; this
 * stand-in accepts none.
 */
public final class Zenrezo {
    private Zenrezo() {
    }

    public static void init(Context context, String licence) {
        throw new IllegalArgumentException("Licence refused");
    }
}
