/*
 * Sets the main layout on create and, after every layout change, hands the activity to its own
 * ViewInjector so that afterViews can run once views can be found. While super.onCreate runs, the
 * shared ViewInjector.current points at that notifier, and the previous value is put back
 * afterwards. findView answers lookups by id from the activity's own views.
 */
package me.melnedor.base.ui.screens.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import me.melnedor.base.R;

import unnamed.BaseMainActivity;
import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

/** The launcher activity: sets the main layout and, once its views exist, runs the activity's start. */
public final class MainActivity_ extends BaseMainActivity implements ViewFinder, ItemClickListener {
    public final ViewInjector viewNotifier = new ViewInjector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept so that a notifier set before this call is in place again once super.onCreate
        // returns.
        ViewInjector previousNotifier = ViewInjector.current;
        ViewInjector.current = viewNotifier;
        ViewInjector.register(this);
        super.onCreate(savedInstanceState);
        ViewInjector.current = previousNotifier;
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewsReady(ViewFinder finder) {
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notifier is told only after super has set the layout, so lookups through findView
        // see the new views; the other two overloads keep the same order.
        super.setContentView(layoutResID);
        viewNotifier.notifyViews(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViews(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViews(this);
    }
}
