/*
 * Sets up a QrCaptureStayFragment the same way QrCaptureFragment_ does, but with its own layout:
 * onCreate registers with a private ViewInjector, restores the previous static notifier and then
 * sets the content layout. All three setContentView overloads call notifyViews after the
 * superclass installs the content, and onViewsReady binds nothing.
 */
package me.melnedor.base.ui.screens.qr;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;

public final class QrCaptureStayFragment_
        extends QrCaptureStayFragment
        implements ViewFinder, ItemClickListener
{
    public final ViewInjector viewNotifier = new ViewInjector();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The swap covers super.onCreate only; setContentView comes after the restore and uses
        // this.viewNotifier directly, so it does not depend on ViewInjector.current.
        ViewInjector previousNotifier = ViewInjector.current;
        ViewInjector.current = this.viewNotifier;
        ViewInjector.register(this);
        super.onCreate(savedInstanceState);
        ViewInjector.current = previousNotifier;
        setContentView(2131493054);
    }

    public QrCaptureStayFragment_()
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
        viewNotifier.notifyViews(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewNotifier.notifyViews(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViews(this);
    }
}
