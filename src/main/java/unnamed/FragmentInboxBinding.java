/*
 * Data binding class for the inbox layout: it finds the RecyclerView by id and stores the view
 * model. It declares no observable fields and runs no bindings, so the views change only through
 * code that uses recyclerView and viewModel directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.inbox.InboxViewModel;

/** The binding of the inbox's layout (fragment_inbox): its list, and the screen's view model. */
public final class FragmentInboxBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public InboxViewModel viewModel;

    public FragmentInboxBinding(Object bindingComponent, View root) {
        // The 0 declares no locally observed fields, which is why onFieldChange never has one to
        // report.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(InboxViewModel viewModel) {
        // Only stored: executeBindings is empty, so no view updates from the view model.
        this.viewModel = viewModel;
    }

    /** The layout binds no variable by id: the view model is set with {@link #setViewModel}. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because no bindings exist.
        return false;
    }
}
