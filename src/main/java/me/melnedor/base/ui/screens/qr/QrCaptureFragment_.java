/*
 * Registers a QrCaptureFragment with its own ViewInjector during onCreate, then sets its content
 * layout. Each setContentView overload calls the superclass first and notifyViews afterward, so
 * the notifier runs only once the content views are in place. onViewsReady has no fields to
 * assign.
 */
package me.melnedor.base.ui.screens.qr;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

public final class QrCaptureFragment_
        extends QrCaptureFragment
        implements ViewFinder, ItemClickListener
{
    public final ViewInjector viewNotifier = new ViewInjector();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // ViewInjector.current points at this fragment's notifier only while super.onCreate runs
        // and is restored before setContentView, which reaches the notifier through the field
        // rather than the static.
        ViewInjector previousNotifier = ViewInjector.current;
        ViewInjector.current = this.viewNotifier;
        ViewInjector.register(this);
        super.onCreate(savedInstanceState);
        ViewInjector.current = previousNotifier;
        setContentView(2131493053);
    }

    public QrCaptureFragment_()
    {
        new HashMap<>();
    }

    @Override
    public final <T extends View> T findView(int id)
    {
        return (T) findViewById(id);
    }

    @Override
    public final void onViewsReady(ViewFinder viewFinder)
    {
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        this.viewNotifier.notifyViews(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(view, params);
        this.viewNotifier.notifyViews(this);
    }

    @Override
    public void setContentView(View view){
        super.setContentView(view);
        this.viewNotifier.notifyViews(this);
    }

}
