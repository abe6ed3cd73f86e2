/*
 * Maps layout ids and view tags to bindings for the data-binding runtime, and only fragment_inbox
 * is known. getLayoutId turns a root view's tag into R.layout.fragment_inbox, and getDataBinder
 * then builds a FragmentInboxBinding for that id. Every other layout gives null or 0.
 */
package androidx.databinding;

import android.view.View;

import me.melnedor.base.R;

import unnamed.FragmentInboxBinding;

/** The app's data-binding mapper, which DataBindingUtil looks up by this name: the binding of each bound layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.fragment_inbox ? new FragmentInboxBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag must match exactly, including the _0 suffix; any other tag gives 0, which is no
        // layout id.
        return "layout/fragment_inbox_0".equals(tag) ? R.layout.fragment_inbox : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
