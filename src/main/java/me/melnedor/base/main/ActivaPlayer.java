package me.melnedor.base.main;

import android.app.Application;
import android.content.Context;

import com.zenrezo.core.CoreWrapper;

/** The application. */
public class ActivaPlayer extends Application {
    public static Context appContext;
    public CoreWrapper coreWrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
