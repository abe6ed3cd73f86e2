/*
 * Application subclass that, in onCreate, publishes its context through a static field, builds the
 * single AppComponent from a holder of itself and one module per area, and then asks that
 * component to fill its own fields. generatedComponent returns that same component, so Hilt's
 * lookups and the screens' casts to ActivaPlayer all reach one shared object graph.
 */
package me.melnedor.base.main;

import android.app.Application;
import android.content.Context;

import com.zenrezo.core.CoreWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponent;
import unnamed.AppConfigModule;
import unnamed.AppContextHolder;
import unnamed.BuildingModule;
import unnamed.CampaignModule;
import unnamed.CartModule;
import unnamed.CatalogModule;
import unnamed.CommerceModule;
import unnamed.DatabaseModule;
import unnamed.FeedbackModule;
import unnamed.FileModule;
import unnamed.ProposalModule;
import unnamed.ResourcesModule;
import unnamed.RouteModule;
import unnamed.SessionModule;
import unnamed.UserModule;
import unnamed.UserStoreModule;
import unnamed.WeatherModule;

/** The application: it builds the app's one root component, which every screen and receiver takes its objects from. */
public class ActivaPlayer extends Application implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreate runs, so static readers must not run earlier.
     */
    public static Context appContext;
    public CoreWrapper coreWrapper;
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        component = new AppComponent(new AppContextHolder(this), new AppConfigModule(), new BuildingModule(),
                new CampaignModule(), new CatalogModule(), new ProposalModule(), new CommerceModule(),
                new FeedbackModule(), new SessionModule(), new FileModule(), new ProposalModule(), new UserModule(),
                new UserStoreModule(), new CartModule(), new WeatherModule(), new ResourcesModule(), new RouteModule(),
                new DatabaseModule());
        // Called only after component is assigned, so anything that reads component during
        // injection finds it.
        component.injectActivaPlayer(this);
    }

    /** The root component, as the hilt-android library looks it up from the application. */
    @Override
    public Object generatedComponent() {
        // Null if asked before onCreate.
        return component;
    }
}
