package com.neuromobilemarketing.salida;

import android.content.Context;

/** Stand-in for the vendor's location SDK (not available here): an instance bound to the app's context. */
public final class Salida {
    public final Context context;

    private Salida(Context context) {
        this.context = context;
    }

    public static Salida createInstance(Context context) {
        return new Salida(context.getApplicationContext());
    }
}
