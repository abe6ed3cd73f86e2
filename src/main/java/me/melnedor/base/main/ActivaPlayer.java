package me.melnedor.base.main;

import android.app.Application;
import android.content.Context;

/** The application. */
public class ActivaPlayer extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
